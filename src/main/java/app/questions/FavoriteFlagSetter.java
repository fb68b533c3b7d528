/*
 * Sets every ShortQuestion it receives to favorite value 1, the value QuestionListAdapter draws
 * with the filled favorite icon.
 */
package app.questions;

import com.garnero.all_about_vitamins.short_questions.ShortQuestion;

import java.util.function.Consumer;

public final class FavoriteFlagSetter implements Consumer {
    public static final FavoriteFlagSetter INSTANCE = new FavoriteFlagSetter();

    @Override
    public final void accept(Object obj) {
        ShortQuestion question = (ShortQuestion) obj;
        question.setFavorite(1);
    }
}
