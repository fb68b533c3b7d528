/*
 * Builds the reversed key "questionId:categoryId" from a FavoriteRecord, so question 12 in
 * category 3 gives "12:3", the order ShortQuestionAdapter looks up in its favorites map.
 */
package app.questions;

import app.model.FavoriteRecord;

import java.util.function.Function;

public final class QuestionKeyMapper implements Function {
    public static final QuestionKeyMapper INSTANCE = new QuestionKeyMapper();

    @Override
    public final Object apply(Object obj) {
        FavoriteRecord favorite = (FavoriteRecord) obj;
        return favorite.questionId + ":" + favorite.categoryId;
    }
}
