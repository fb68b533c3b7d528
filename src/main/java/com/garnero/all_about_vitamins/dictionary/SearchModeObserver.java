/*
 * Handles the favorites list for the search screen. When the list is non-empty, it stores a map
 * built with WordFavoriteKeyFunction and WordFavoriteIdFunction on the fragment. It then starts a
 * DictionaryLoader on a new thread, passing itself.
 */
package com.garnero.all_about_vitamins.dictionary;

import androidx.lifecycle.Observer;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Map;

import app.dictionary.ui.WordFavoriteIdFunction;
import app.dictionary.ui.WordFavoriteKeyFunction;

public class SearchModeObserver implements Observer {

    public final DictionarySearchModeFragment fragment;

    public SearchModeObserver(DictionarySearchModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object models) {
        List words = (List) models;
        if (words != null && words.size() > 0 ) {
            // Collectors.toMap throws IllegalStateException on a duplicate key and throws on a
            // null value, so each key must be unique.
            fragment.termIds = (Map<String, Integer>) words.stream()
                    .collect(Collectors.toMap(WordFavoriteKeyFunction.INSTANCE, WordFavoriteIdFunction.INSTANCE));
        }

        // Load the word list on a background thread
        new Thread(new DictionaryLoader(this)).start();
        fragment.wordViewModel.getFavorites(0, 0).removeObserver(this);
    }
}
