/*
 * Keeps glossary entries whose lowercased term starts with the given character and whose
 * dictionary type is 1. loadLetter passes lowercase characters, so 'c' matches "Calcium".
 */
package app.dictionary.ui;

import com.garnero.all_about_vitamins.dictionary.Glossary;

import java.util.function.Predicate;

public final class StartsWithLetterPredicate implements Predicate {
    public final Character letter;

    public StartsWithLetterPredicate(Character letter) {
        this.letter = letter;
    }

    @Override
    public final boolean test(Object obj) {
        Glossary glossary = (Glossary) obj;
        return glossary.getTerm().toLowerCase().startsWith(letter.toString()) && glossary.getDictionaryType() == 1;
    }
}
