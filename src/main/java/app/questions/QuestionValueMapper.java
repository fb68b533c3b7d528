/*
 * Maps a FavoriteRecord to its id field, the same value CategoryValueMapper and
 * FavoriteValueMapper return, through a stateless shared INSTANCE.
 */
package app.questions;

import app.model.FavoriteRecord;

import java.util.function.Function;

public final class QuestionValueMapper implements Function {
    public static final QuestionValueMapper INSTANCE = new QuestionValueMapper();

    @Override
    public final Object apply(Object obj) {
        FavoriteRecord favorite = (FavoriteRecord) obj;
        return favorite.id;
    }
}
