/*
 * Passes a ShortQuestion only if the map holds its "categoryId:questionId" key, the format
 * FavoriteKeyMapper produces; a question 12 in category 3 needs the key "3:12".
 */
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
        ShortQuestion question = (ShortQuestion) obj;
        return keys.containsKey(question.getCategoryId() + ":" + question.getQuestionId());
    }
}
