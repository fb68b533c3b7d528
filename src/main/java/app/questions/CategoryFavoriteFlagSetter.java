/*
 * Marks each question passed to it as a favourite by setting its flag to 1.
 */
package app.questions;

import com.garnero.all_about_vitamins.short_questions.ShortQuestion;

import java.util.function.Consumer;

public final class CategoryFavoriteFlagSetter implements Consumer {
    /**
     * Holds no state, so this single instance serves every caller.
     */
    public static final CategoryFavoriteFlagSetter INSTANCE = new CategoryFavoriteFlagSetter();

    @Override
    public final void accept(Object obj) {
        // Sets the favorite flag to 1, exactly as FavoriteFlagSetter does.
        ShortQuestion question = (ShortQuestion) obj;
        question.setFavorite(1);
    }
}
