package app.dictionary.ui;

import java.util.function.Function;

import model.FavoriteEntry;

/**
 * Maps a FavoriteEntry to its id field; the single instance holds no state.
 */
public final class GlossaryIdFunction implements Function {

    public static final GlossaryIdFunction INSTANCE = new GlossaryIdFunction();

    @Override
    public final Object apply(Object obj) {

        return ((FavoriteEntry) obj).id;
    }
}
