/*
 * Maps a favourite entry to its id. GlossaryFragment uses it for the values of its favourite-key
 * map.
 */
package app.dictionary.ui;

import java.util.function.Function;

import model.FavoriteEntry;

public final class FavoriteIdMapper implements Function {
    public static final FavoriteIdMapper INSTANCE = new FavoriteIdMapper();

    @Override
    public final Object apply(Object obj) {
        return ((FavoriteEntry) obj).id;
    }
}
