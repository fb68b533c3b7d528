/*
 * Receives the favorites for one load and, unless the search field has focus, clears visibleWords
 * and starts building the display. In terminology mode it observes the terms through
 * WordListObserver; in dictionary mode it runs WordGroupLoader on a new thread.
 */
package com.garnero.all_about_vitamins.favorite_words;

import android.view.View;

import androidx.lifecycle.Observer;

import java.util.List;

import shared.CategoryListener;

public class FavoritesObserver implements Observer {
   /**
    * Mode 1 is neither 2 nor 3, so WordSorter sorts by term.
    */
   static final int LETTER_INDEX = 1;
   public final FavoriteWordsFragment fragment;
   public final int sortMode;

   public FavoritesObserver(FavoriteWordsFragment fragment, int sortMode) {
      this.fragment = fragment;
      this.sortMode = sortMode;
   }

   @Override
   public void onChanged(Object value) {
      List entries = (List)value;
      // An empty list shows the empty view, but the load still goes on and posts an empty adapter.
      if (entries.size() <= 0) {
         this.fragment.binding.emptyView.setVisibility(View.VISIBLE);
         this.fragment.binding.recyclerView.setVisibility(View.GONE);
      }

      if (!this.fragment.searchFocused) {
         if (this.fragment.visibleWords.size() > 0) this.fragment.visibleWords.clear();
         if (!CategoryListener.dictionaryMode) {
            this.fragment.dictionaryViewModel.getTermsForLetter(-1, this.fragment.sharedViewModel).observe(this.fragment.getViewLifecycleOwner(), new WordListObserver(this, entries));
         } else {
            new Thread(new WordGroupLoader(this, entries)).start();
         }

         this.fragment.favoritesViewModel.getFavorites(0, 0).removeObserver(this);
      }
   }
}
