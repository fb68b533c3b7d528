package app.questions;

import com.garnero.all_about_vitamins.short_questions.FavoriteCategoryLoader;

import app.model.FavoriteRecord;

import java.util.function.Predicate;

public final class CategoryPredicate implements Predicate {
    public final FavoriteCategoryLoader loader;

    public CategoryPredicate(FavoriteCategoryLoader loader) {
        this.loader = loader;
    }

    @Override
    public final boolean test(Object obj) {
        // Keeps records whose categoryId equals the loader's owner.fragment.categoryId. A null loader
        // throws NullPointerException on every test call.
        FavoriteRecord record = (FavoriteRecord) obj;
        return record.categoryId == loader.owner.fragment.categoryId;
    }
}
