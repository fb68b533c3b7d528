/*
 * Maps a FavoriteEntry, passed as a raw Object, to its id field through the shared INSTANCE.
 */
package app.dictionary.ui;

import java.util.function.Function;

import model.FavoriteEntry;

public final class WordFavoriteIdFunction implements Function {

    public static final WordFavoriteIdFunction INSTANCE = new WordFavoriteIdFunction();

    @Override
    public final Object apply(Object obj) {

        return ((FavoriteEntry) obj).id;
    }
}
