/*
 * Holds the frame, the favourite-words floating button and the list of one dictionary category's
 * screen as final fields, set once by the constructor.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** The views of fragment_dictionary_category_detail. */
public class FragmentDictionaryCategoryDetailBinding {
    public final FrameLayout root;
    public final FloatingActionButton fabFavoriteWords;
    public final RecyclerView recyclerViewDictionarySpecificCategory;

    /**
     * Arguments follow field order, and each type is distinct, so a misplaced argument fails to
     * compile.
     */
    public FragmentDictionaryCategoryDetailBinding(FrameLayout root, FloatingActionButton fabFavoriteWords,
            RecyclerView recyclerViewDictionarySpecificCategory) {
        this.root = root;
        this.fabFavoriteWords = fabFavoriteWords;
        this.recyclerViewDictionarySpecificCategory = recyclerViewDictionarySpecificCategory;
    }
}
