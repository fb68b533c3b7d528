package com.garnero.all_about_vitamins.short_questions;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.model.FavoriteRecord;

import java.util.List;

/**
 * With a non-empty favorites list, this starts a background load. With null or an empty list, it
 * hides the list and shows the empty view.
 */
public class AllQuestionsObserver implements Observer<List<FavoriteRecord>> {
    public final FavoriteQuestionsAllFragment fragment;

    public AllQuestionsObserver(FavoriteQuestionsAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<FavoriteRecord> favorites) {
        final int GONE = 8;
        final int VISIBLE = 0;
        if (favorites != null && favorites.size() > 0) {
            ProgressBar progressBar = (ProgressBar) fragment.binding.progressBar;
            // The progress bar is made visible before the thread starts, so it shows while
            // loading.
            progressBar.setVisibility(VISIBLE);
            Thread loader = new Thread(new FavoriteQuestionsAllLoader(this, favorites));
            loader.start();
        } else {
            ((RecyclerView) fragment.binding.recyclerView)
                    .setVisibility(GONE);
            ((TextView) fragment.binding.emptyView).setVisibility(VISIBLE);
        }
        // This runs after either branch and passes this observer.
        fragment.questionViewModel.loadQuestions(0).removeObserver(this);
    }
}
