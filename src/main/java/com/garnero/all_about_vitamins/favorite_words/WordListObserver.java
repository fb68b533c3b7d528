/*
 * In terminology mode, stores the observed term list as allWords, then matches and sorts the
 * favorites against it on a new thread through WordSorter.
 */
package com.garnero.all_about_vitamins.favorite_words;

import androidx.lifecycle.Observer;

import java.util.List;

public class WordListObserver implements Observer {
   public final FavoritesObserver owner;
   public final List favorites;

   public WordListObserver(FavoritesObserver observer, List favorites) {
      this.owner = observer;
      this.favorites = favorites;
   }

   @Override
   public void onChanged(Object value) {
      this.owner.fragment.allWords = (List)value;
      (new Thread(new WordSorter(this))).start();
   }
}
