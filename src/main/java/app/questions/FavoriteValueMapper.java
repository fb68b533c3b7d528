/*
 * Reads only the id field of a FavoriteRecord; the stateless INSTANCE can be shared across all
 * calls.
 */
package app.questions;

import app.model.FavoriteRecord;

import java.util.function.Function;

public final class FavoriteValueMapper implements Function {
    public static final FavoriteValueMapper INSTANCE = new FavoriteValueMapper();

    @Override
    public final Object apply(Object obj) {
        FavoriteRecord favorite = (FavoriteRecord) obj;
        return favorite.id;
    }
}
