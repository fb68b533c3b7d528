package a0;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * View binding of list_item_short_questions_category: the card, its divider, the counter and the
 * chapter title.
 */
public final class a_2 {
    public final CardView a;
    public final View b;
    public final TextView c;
    public final TextView d;

    public a_2(CardView a, View b, TextView c, TextView d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
