/*
 * Builds the terminology-mode favorites list on a new thread. It maps the favorites into
 * wordPositions, looks each one up in allWords by its wordId and orders the results by the owner's
 * sortMode. It then appends them to visibleWords and posts a new GlossaryAdapter to uiHandler,
 * which also hides the progress bar.
 */
package com.garnero.all_about_vitamins.favorite_words;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnero.all_about_vitamins.dictionary.Glossary;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.FavoriteEntry;

import app.dictionary.ui.WordFavoriteIdFunction;
import app.dictionary.ui.WordFavoriteKeyFunction;

import app.dictionary.ui.GlossaryAdapter;

public class WordSorter implements Runnable {
   public final WordListObserver owner;

   public WordSorter(WordListObserver observer) {
      this.owner = observer;
   }

   @Override
   public void run() {
      // Reset first, so an empty favorites list ends with an empty map.
      this.owner.owner.fragment.wordPositions = new HashMap();
      if (this.owner.favorites != null && this.owner.favorites.size() > 0) {
         // Collectors.toMap throws on duplicate keys, so the WordFavoriteKeyFunction key must differ for every
         // entry.
         this.owner.owner.fragment.wordPositions = (Map)this.owner.favorites.stream().collect(Collectors.toMap(WordFavoriteKeyFunction.INSTANCE, WordFavoriteIdFunction.INSTANCE));
      }

      // position keeps the favorite's index in the observed list, which modes 2 and 3 sort on.
      class SortItem {
         Glossary word;

         public SortItem(Glossary glossary, int i) {
            word = glossary;
            position = i;
         }

         int position;
      }

      ArrayList items = new ArrayList();

      for(int i = 0; i < this.owner.favorites.size(); ++i) {
         // wordId is 1-based: an entry with wordId 1 maps to allWords.get(0). i keeps the
         // entry's position in the favorites list.
         SortItem item = new SortItem(this.owner.owner.fragment.allWords.get(((FavoriteEntry)this.owner.favorites.get(i)).wordId - 1), i);
         items.add(item);
      }

      List sortedItems;
      int sortMode = this.owner.owner.sortMode;
      // Mode 2 sorts ascending by position, and mode 3 sorts by position and then reverses. Any
      // other mode sorts ascending by term.
      if (sortMode == 2) {
         sortedItems = (List)items.stream().sorted(Comparator.comparing((SortItem item) -> item.position)).collect(Collectors.toList());
      } else if (sortMode == 3) {
         // For example, favorites at indices 0, 1 and 2 come out in the order 2, 1, 0.
         sortedItems = (List)items.stream().sorted(Comparator.comparing((SortItem item) -> item.position)).collect(Collectors.toList());
         Collections.reverse(sortedItems);
      } else {
         // Equal terms keep their favorites order, because sorting an ordered stream is stable.
         sortedItems = (List)items.stream().sorted(Comparator.comparing((SortItem item) -> item.word.getTerm())).collect(Collectors.toList());
      }

      Iterator iterator = sortedItems.iterator();

      while(iterator.hasNext()) {
         SortItem item = (SortItem)iterator.next();
         // FavoritesObserver emptied visibleWords before this load began, so this fills it from
         // empty.
         this.owner.owner.fragment.visibleWords.add(item.word);
      }

      // Posted so that the adapter and views change on the thread that created uiHandler.
      this.owner.owner.fragment.uiHandler.post(new Runnable() {
         @Override
         public void run() {
            FavoriteWordsFragment fragment = WordSorter.this.owner.owner.fragment;
            fragment.wordsAdapter = null;
            fragment.wordsAdapter = new GlossaryAdapter(fragment.visibleWords, fragment.favoritesViewModel, fragment.wordPositions);
            fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            fragment.binding.recyclerView.setAdapter(fragment.wordsAdapter);
            WordSorter.this.owner.owner.fragment.binding.progressBar.setVisibility(View.GONE);
         }
      });
   }
}
