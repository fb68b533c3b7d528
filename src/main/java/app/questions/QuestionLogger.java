package app.questions;

import com.garnero.all_about_vitamins.short_questions.ShortQuestion;

import java.util.function.Consumer;

public final class QuestionLogger implements Consumer {
    public static final QuestionLogger INSTANCE = new QuestionLogger();

    @Override
    public final void accept(Object obj) {
        // Sets the favorite flag to 1, exactly as QuestionRefresher does.
        ShortQuestion it = (ShortQuestion) obj;
        it.setFavorite(1);
    }
}
