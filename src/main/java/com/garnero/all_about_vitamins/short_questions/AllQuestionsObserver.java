/*
 * Handles one delivery of the favorites list for FavoriteQuestionsAllFragment. A non-empty list
 * makes the fragment's progress bar visible and goes to a FavoriteQuestionsAllLoader on a newly
 * started thread. A null or empty list hides the recycler view and shows the empty view. In both
 * cases the observer then unregisters itself.
 */
package com.garnero.all_about_vitamins.short_questions;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import app.model.FavoriteRecord;

import java.util.List;

public class AllQuestionsObserver implements Observer<List<FavoriteRecord>> {
    public final FavoriteQuestionsAllFragment fragment;

    public AllQuestionsObserver(FavoriteQuestionsAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FavoriteRecord> favorites) {
        if (favorites != null && favorites.size() > 0) {
            ProgressBar progressBar = fragment.binding.progressBar;
            progressBar.setVisibility(View.VISIBLE);
            Thread loader = new Thread(new FavoriteQuestionsAllLoader(this, favorites));
            loader.start();
        } else {
            fragment.binding.recyclerView
                    .setVisibility(View.GONE);
            fragment.binding.emptyView.setVisibility(View.VISIBLE);
        }
        // Detaching here relies on loadFavorites(0) returning the LiveData this observer was added
        // to, so later emissions do not start another loader thread.
        fragment.questionViewModel.loadFavorites(0).removeObserver(this);
    }
}
