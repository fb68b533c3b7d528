package app.questions;

import app.model.FavoriteRecord;

import java.util.function.Function;

public final class CategoryIdMapper implements Function {
    public static final CategoryIdMapper INSTANCE = new CategoryIdMapper();

    @Override
    public final Object apply(Object obj) {
        // Maps a FavoriteRecord to its id field.
        FavoriteRecord it = (FavoriteRecord) obj;
        return it.id;
    }
}
