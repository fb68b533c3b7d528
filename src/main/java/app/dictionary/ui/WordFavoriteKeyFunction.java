/*
 * Maps a FavoriteEntry to the "wordId:categoryId" string used as favorites map keys; for example,
 * word 12 in category 3 gives "12:3".
 */
package app.dictionary.ui;

import java.util.function.Function;

import model.FavoriteEntry;

public final class WordFavoriteKeyFunction implements Function {

    public static final WordFavoriteKeyFunction INSTANCE = new WordFavoriteKeyFunction();

    @Override
    public final Object apply(Object obj) {

        FavoriteEntry favoriteEntry = (FavoriteEntry) obj;
        return favoriteEntry.wordId + ":" + favoriteEntry.categoryId;
    }
}
