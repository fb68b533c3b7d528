/*
 * Holds the frame, empty-message text, progress bar and list of the all-favourites screen as final
 * fields, set once by the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_favorite_questions_all. */
public final class FavoriteQuestionsAllBinding {
    public final FrameLayout root;
    public final TextView emptyView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Arguments follow field order, and each type differs, so a swapped argument fails to compile.
     */
    public FavoriteQuestionsAllBinding(FrameLayout root, TextView emptyView, ProgressBar progressBar,
                                       RecyclerView recyclerView) {
        this.root = root;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
