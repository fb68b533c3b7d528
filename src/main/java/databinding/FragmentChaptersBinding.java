/*
 * Holds the frame, progress bar, list and overlay text of the chapters screen.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the fragment_chapters layout.
 */
public class FragmentChaptersBinding {

    /**
     * These fields are public and not final, so any holder of the binding can replace a view
     * reference after construction.
     */
    public FrameLayout root;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public TextView textViewOverlay;

    public FragmentChaptersBinding(FrameLayout root, ProgressBar progressBar, RecyclerView recyclerView, TextView textViewOverlay) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.textViewOverlay = textViewOverlay;
    }
}
