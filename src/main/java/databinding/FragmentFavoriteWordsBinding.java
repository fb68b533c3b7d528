/*
 * Holds the views of the favourite-words screen as final fields, set once by the constructor.
 * Unlike the other screens here, its root is a ConstraintLayout, and it adds a bottom navigation
 * bar beside the empty-message text, progress bar and list.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/** The views of fragment_favorite_words. */
public class FragmentFavoriteWordsBinding {
    public final ConstraintLayout root;
    public final BottomNavigationView bottomNavigation;
    public final TextView emptyView;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;

    /**
     * Arguments follow field order, and each type differs, so a misplaced argument fails to
     * compile.
     */
    public FragmentFavoriteWordsBinding(ConstraintLayout root, BottomNavigationView bottomNavigation,
            TextView emptyView, ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.bottomNavigation = bottomNavigation;
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
