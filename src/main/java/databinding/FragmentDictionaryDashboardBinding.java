/*
 * Holds the frame, divider, list, counter text and all-words card of the dictionary dashboard as
 * final fields, set once by the constructor.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** The views of fragment_dictionary_dashboard. */
public class FragmentDictionaryDashboardBinding {
    public final FrameLayout root;
    public final View dividerDictionary;
    public final RecyclerView recyclerView;
    public final TextView tvCounter;
    /**
     * Despite the tv prefix this field is a CardView, so text setters do not apply to it directly.
     */
    public final CardView tvDictionaryAllWords;

    public FragmentDictionaryDashboardBinding(FrameLayout root, View dividerDictionary, RecyclerView recyclerView,
            TextView tvCounter, CardView tvDictionaryAllWords) {
        this.root = root;
        this.dividerDictionary = dividerDictionary;
        this.recyclerView = recyclerView;
        this.tvCounter = tvCounter;
        this.tvDictionaryAllWords = tvDictionaryAllWords;
    }
}
