/*
 * Holds the frame and the two buttons of the favourites dashboard as final fields set once, so
 * screen code reaches them without id lookups.
 */
package bindings;

import android.widget.Button;
import android.widget.FrameLayout;

/** The views of fragment_favorite_questions_dashboard. */
public final class FavoriteQuestionsDashboardBinding {
    public final FrameLayout root;
    public final Button buttonCategoryWiseFavoriteQs;
    public final Button buttonFavoriteQsAll;

    /**
     * Both buttons share a type, so passing them in swapped order compiles and silently exchanges
     * them.
     */
    public FavoriteQuestionsDashboardBinding(FrameLayout root, Button buttonCategoryWiseFavoriteQs,
                                             Button buttonFavoriteQsAll) {
        this.root = root;
        this.buttonCategoryWiseFavoriteQs = buttonCategoryWiseFavoriteQs;
        this.buttonFavoriteQsAll = buttonFavoriteQsAll;
    }
}
