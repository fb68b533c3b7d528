/*
 * Builds the same "categoryId:questionId" key as CategoryKeyMapper from a FavoriteRecord, so
 * category 3 with question 12 gives "3:12".
 */
package app.questions;

import app.model.FavoriteRecord;

import java.util.function.Function;

public final class FavoriteKeyMapper implements Function {
    public static final FavoriteKeyMapper INSTANCE = new FavoriteKeyMapper();

    @Override
    public final Object apply(Object obj) {
        FavoriteRecord favorite = (FavoriteRecord) obj;
        return favorite.categoryId + ":" + favorite.questionId;
    }
}
