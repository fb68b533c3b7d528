/*
 * Tests whether a Glossary's id equals the wordId given at construction; the word dialog uses it
 * to pick its entry.
 */
package app.dictionary.ui;

import com.garnero.all_about_vitamins.dictionary.Glossary;

import java.util.function.Predicate;

public final class WordIdPredicate implements Predicate {

    public final int wordId;

    @Override
    public final boolean test(Object obj) {
        return ((Glossary) obj).getId() == wordId;
    }

    public WordIdPredicate(int wordId) {
        this.wordId = wordId;
    }
}
