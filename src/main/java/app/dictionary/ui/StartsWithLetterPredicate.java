package app.dictionary.ui;

import com.garnero.all_about_vitamins.dictionary.Glossary;

import java.util.function.Predicate;

public final class StartsWithLetterPredicate implements Predicate {
    public final Character letter;

    public StartsWithLetterPredicate(Character ch) {
        this.letter = ch;
    }

    @Override
    public final boolean test(Object obj) {
        Character ch = this.letter;
        Glossary glossary = (Glossary) obj;
        int i = GlossaryFragment.INITIAL_POSITION;
        // The term is lower-cased but the letter is not, so only a lower-case letter can match.
        // The dictionary type must also be 1.
        return glossary.getTerm().toLowerCase().startsWith(ch.toString()) && glossary.getDictionaryType() == 1;
    }
}
