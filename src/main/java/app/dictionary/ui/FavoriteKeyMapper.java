/*
 * Builds the key "wordId:categoryId" from a favourite entry; word 12 in category 3 gives "12:3".
 * GlossaryAdapter looks favourites up with the same key built from a term.
 */
package app.dictionary.ui;

import java.util.function.Function;

import model.FavoriteEntry;

public final class FavoriteKeyMapper implements Function {
    public static final FavoriteKeyMapper INSTANCE = new FavoriteKeyMapper();

    @Override
    public final Object apply(Object obj) {
        FavoriteEntry entry = (FavoriteEntry) obj;
        return entry.wordId + ":" + entry.categoryId;
    }
}
