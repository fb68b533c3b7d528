package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of list_item_short_questions_category: the card, its divider, the counter and the
 * chapter title.
 */
public final class ListItemShortQuestionsCategoryBinding {
    public final CardView root;
    public final View divider;
    public final TextView counter;
    public final TextView title;

    public ListItemShortQuestionsCategoryBinding(CardView root, View divider, TextView counter, TextView title) {
        this.root = root;
        this.divider = divider;
        this.counter = counter;
        this.title = title;
    }
}
