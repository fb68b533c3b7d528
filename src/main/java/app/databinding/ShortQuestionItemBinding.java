/*
 * Keeps direct references to the counter, question, answer, divider and heart views of one row.
 * They are found once right after inflation, so binding code sets texts and listeners without
 * searching the view tree again.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnero.all_about_vitamins.R;

/** The views of short_question_item: one question with its answer and heart. */
public final class ShortQuestionItemBinding {
    public final View root;
    public final TextView counterText;
    public final TextView questionText;
    public final TextView answerText;
    public final View divider;
    public final ImageView favoriteButton;

    public ShortQuestionItemBinding(View root, TextView counterText, TextView questionText,
                                    TextView answerText, View divider, ImageView favoriteButton) {
        this.root = root;
        this.counterText = counterText;
        this.questionText = questionText;
        this.answerText = answerText;
        this.divider = divider;
        this.favoriteButton = favoriteButton;
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent rather than the inflated row,
     * and that view becomes root.
     */
    public static ShortQuestionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.short_question_item, parent, attachToParent);
        // Each view is found by id under root. An id the layout lacks yields a null field rather
        // than an exception.
        return new ShortQuestionItemBinding(root, root.findViewById(R.id.counter_text),
                root.findViewById(R.id.question_text), root.findViewById(R.id.answer_text),
                root.findViewById(R.id.divider), root.findViewById(R.id.favorite_button));
    }
}
