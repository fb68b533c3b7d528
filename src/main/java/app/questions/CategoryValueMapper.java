/*
 * Maps a FavoriteRecord to its id field; the shared INSTANCE keeps no state, so one object can
 * serve every call.
 */
package app.questions;

import app.model.FavoriteRecord;

import java.util.function.Function;

public final class CategoryValueMapper implements Function {
    public static final CategoryValueMapper INSTANCE = new CategoryValueMapper();

    @Override
    public final Object apply(Object obj) {
        FavoriteRecord favorite = (FavoriteRecord) obj;
        return favorite.id;
    }
}
