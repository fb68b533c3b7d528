/*
 * Handles one delivery of the favorites list for FavoriteQuestionsCategorywiseFragment. A
 * non-empty list goes to a FavoriteCategoryLoader running on its own new thread. A null or empty
 * list swaps the recycler view for the empty view. Afterwards the observer removes itself from the
 * favorites LiveData.
 */
package com.garnero.all_about_vitamins.short_questions;

import android.view.View;

import androidx.lifecycle.Observer;

import app.model.FavoriteRecord;

import java.util.List;

public class CategoryQuestionsObserver implements Observer<List<FavoriteRecord>> {
    public final FavoriteQuestionsCategorywiseFragment fragment;
    public CategoryQuestionsObserver(FavoriteQuestionsCategorywiseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FavoriteRecord> favorites) {
        if (favorites != null && favorites.size() > 0) {
            // No progress bar is shown first, because the categorywise binding holds only an empty
            // view and a recycler view.
            Thread loader = new Thread(new FavoriteCategoryLoader(this, favorites));
            loader.start();
        } else {
            fragment.binding.recyclerView
                    .setVisibility(View.GONE);
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
        }
        fragment.questionViewModel.loadFavorites(0).removeObserver(this);
    }
}
