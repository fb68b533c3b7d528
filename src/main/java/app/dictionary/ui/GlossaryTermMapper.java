/*
 * Serves as the sort key in GlossaryFragment.loadLetter. String order compares char codes, so
 * "Zinc" sorts before "alpha".
 */
package app.dictionary.ui;

import com.garnero.all_about_vitamins.dictionary.Glossary;

import java.util.function.Function;

// Maps a glossary entry to its term
public final class GlossaryTermMapper implements Function {
    public static final GlossaryTermMapper INSTANCE = new GlossaryTermMapper();

    @Override
    public final Object apply(Object obj) {
        Glossary glossary = (Glossary) obj;
        return glossary.getTerm();
    }
}
