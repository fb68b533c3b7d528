/*
 * Builds a FavoriteEntry's "wordId:categoryId" key, matching the favorites map keys; any other
 * argument type fails the cast.
 */
package app.dictionary.ui;

import java.util.function.Function;

import model.FavoriteEntry;

public final class WordKeyFunction implements Function {

    public static final WordKeyFunction INSTANCE = new WordKeyFunction();

    @Override
    public final Object apply(Object obj) {

        FavoriteEntry favoriteEntry = (FavoriteEntry) obj;
        return favoriteEntry.wordId + ":" + favoriteEntry.categoryId;
    }
}
