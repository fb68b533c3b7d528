/*
 * Bundles the category list screen's views: the root FrameLayout, a TextView for the empty case
 * and the RecyclerView. All three are final and given to the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_short_questions_category. */
public final class ShortQuestionsCategoryBinding {
    public final FrameLayout root;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    public ShortQuestionsCategoryBinding(FrameLayout root, TextView emptyView, RecyclerView recyclerView) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
