/*
 * Groups the views of one category card: the CardView root, a divider view, and two text views for
 * title and counter. The constructor fixes each of them once.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** The views of list_item_dictionary_category. */
public class ItemCategoryBinding {
    public final CardView root;
    public final View divider;
    public final TextView title;
    public final TextView counter;

    public ItemCategoryBinding(CardView root, View divider, TextView title, TextView counter) {
        this.root = root;
        this.divider = divider;
        this.title = title;
        this.counter = counter;
    }
}
