package app.questions;

import com.garnero.all_about_vitamins.short_questions.FavoriteCategoryLoader;

import app.model.FavoriteRecord;

import java.util.function.Predicate;

import java.util.Objects;

public final class CategoryPredicate implements Predicate {
    public final FavoriteCategoryLoader category;

    public CategoryPredicate(FavoriteCategoryLoader favoriteCategoryLoader) {
        this.category = favoriteCategoryLoader;
    }

    @Override
    public final boolean test(Object obj) {
        // Keeps records whose categoryId equals the loader's owner.fragment.categoryId. A null loader
        // throws NullPointerException on every test call.
        FavoriteRecord record = (FavoriteRecord) obj;
        FavoriteCategoryLoader favoriteCategoryLoader = this.category;
        Objects.requireNonNull(favoriteCategoryLoader);
        return record.categoryId == favoriteCategoryLoader.owner.fragment.categoryId;
    }
}
