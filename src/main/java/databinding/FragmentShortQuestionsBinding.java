/*
 * Carries the views of the short-questions screen: the root FrameLayout, the floating action
 * button over the list and the RecyclerView of questions. Each field is final and is set once by
 * the constructor from references built elsewhere.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of fragment_short_questions. */
public final class FragmentShortQuestionsBinding {
    public final FrameLayout root;
    public final FloatingActionButton fabFavoriteQuestions;
    public final RecyclerView recyclerViewShortQuestions;

    public FragmentShortQuestionsBinding(FrameLayout root, FloatingActionButton fabFavoriteQuestions,
                                         RecyclerView recyclerViewShortQuestions) {
        this.root = root;
        this.fabFavoriteQuestions = fabFavoriteQuestions;
        this.recyclerViewShortQuestions = recyclerViewShortQuestions;
    }
}
