/*
 * Holds the frame, progress bar, results list and overlay text of the dictionary search screen as
 * final fields, set once by the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** View binding of fragment_dictionary_search_mode. */
public final class FragmentDictionarySearchModeBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView textViewOverlay;

    /**
     * Arguments follow field order, and each type is distinct, so a misplaced one fails to
     * compile.
     */
    public FragmentDictionarySearchModeBinding(FrameLayout root, ProgressBar progressBar, RecyclerView recyclerView, TextView textViewOverlay) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textViewOverlay = textViewOverlay;
    }
}
