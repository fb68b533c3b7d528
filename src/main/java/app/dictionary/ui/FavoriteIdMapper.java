package app.dictionary.ui;

import j$.util.function.Function;

import entities.FavoriteEntry;

public final class FavoriteIdMapper implements Function {
    public static final FavoriteIdMapper INSTANCE = new FavoriteIdMapper();

    @Override
    public final Object apply(Object obj) {
        // Value stored in favoriteKeys. The adapter checks only the keys, so it never reads this
        // value.
        return ((FavoriteEntry) obj).id;
    }
}
