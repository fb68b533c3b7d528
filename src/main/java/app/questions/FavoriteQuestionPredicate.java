package app.questions;

import com.garnero.all_about_vitamins.short_questions.ShortQuestion;

import java.util.function.Predicate;

import java.util.Map;

public final class FavoriteQuestionPredicate implements Predicate {
    public final Map keys;

    public FavoriteQuestionPredicate(Map map) {
        this.keys = map;
    }

    @Override
    public final boolean test(Object obj) {
        // Keeps a question only when its "categoryId:questionId" key is in the map. Map values are
        // ignored.
        ShortQuestion it = (ShortQuestion) obj;
        Map map = this.keys;
        return map.containsKey(it.getCategoryId() + ":" + it.getQuestionId());
    }
}
