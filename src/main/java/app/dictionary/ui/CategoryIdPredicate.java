/*
 * Stream filter that keeps glossary entries whose category id equals the one given at
 * construction. Every object tested must be a Glossary, or the cast throws.
 */
package app.dictionary.ui;

import com.garnero.all_about_vitamins.dictionary.Glossary;

import java.util.function.Predicate;

// Matches glossary entries of the given category
public final class CategoryIdPredicate implements Predicate<Object> {
    public final int categoryId;

    public CategoryIdPredicate(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean test(Object obj) {
        return ((Glossary) obj).getCategoryId() == categoryId;
    }
}
