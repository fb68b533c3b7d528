/*
 * Holds the frame, empty-message text and list of the category-wise favourites screen as final
 * fields. The constructor sets them once.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_favorite_questions_categorywise. */
public final class FavoriteQuestionsCategorywiseBinding {
    public final FrameLayout root;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    /**
     * Arguments follow field order. Swapping same-typed views would still compile but bind the
     * wrong ones.
     */
    public FavoriteQuestionsCategorywiseBinding(FrameLayout root, TextView emptyView, RecyclerView recyclerView) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
    }
}
