package app.dictionary.ui;

import java.util.function.Function;

import model.FavoriteEntry;

/**
 * Maps a FavoriteEntry to its id field; the single instance holds no state.
 */
public final class GlossaryCategoryIdFunction implements Function {

    public static final GlossaryCategoryIdFunction INSTANCE = new GlossaryCategoryIdFunction();

    @Override
    public final Object apply(Object obj) {

        return ((FavoriteEntry) obj).id;
    }
}
