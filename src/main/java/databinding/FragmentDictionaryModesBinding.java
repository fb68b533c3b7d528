/*
 * Holds the frame and the two mode cards, alphabetical and search, as final fields set once by the
 * constructor.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

/** View binding of fragment_dictionary_modes. */
public final class FragmentDictionaryModesBinding {
    public final FrameLayout root;
    public final CardView cardViewAlphabeticalMode;
    public final CardView cardViewSearchMode;

    /**
     * Both cards share a type, so swapped arguments compile but exchange the modes.
     */
    public FragmentDictionaryModesBinding(FrameLayout root, CardView cardViewAlphabeticalMode, CardView cardViewSearchMode) {
        this.root = root;
        this.cardViewAlphabeticalMode = cardViewAlphabeticalMode;
        this.cardViewSearchMode = cardViewSearchMode;
    }
}
