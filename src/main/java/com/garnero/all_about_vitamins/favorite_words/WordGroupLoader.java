/*
 * Builds the dictionary-mode favorites list on the thread FavoritesObserver starts. It maps each
 * favorite into wordPositions, then handles each distinct categoryId in order of first appearance:
 * it loads that group's word file and picks out the favorited words by wordId. The picked words
 * are sorted by term into visibleWords, and a new GlossaryAdapter is posted to uiHandler, which
 * also hides the progress bar.
 */
package com.garnero.all_about_vitamins.favorite_words;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnero.all_about_vitamins.dictionary.Glossary;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import model.FavoriteEntry;

import app.dictionary.ui.WordFavoriteIdFunction;
import app.dictionary.ui.WordFavoriteKeyFunction;

import app.dictionary.ui.GlossaryAdapter;

public class WordGroupLoader implements Runnable {
   public final FavoritesObserver owner;
   public final List favorites;

   public WordGroupLoader(FavoritesObserver observer, List favorites) {
      this.owner = observer;
      this.favorites = favorites;
   }

   @Override
   public void run() {
        // Reset before mapping, so an empty favorites list ends with an empty map rather than the
        // previous load's map.
        this.owner.fragment.wordPositions = new HashMap();
        if (this.favorites != null && this.favorites.size() > 0) {
            this.owner.fragment.wordPositions = (Map)this.favorites.stream().collect(Collectors.toMap(WordFavoriteKeyFunction.INSTANCE, WordFavoriteIdFunction.INSTANCE));
        }
         // Group ids already loaded, so each file is read once even when several favorites share a
         // group.
         List loadedLetters = new ArrayList();

      // Pairs a word with its favorite's index; only the word is used for sorting here.
      class SortItem {
         Glossary word;

         public SortItem(Glossary word, int i) {
            this.word = word;
            position = i;
         }

         int position;
      }

      ArrayList groupItems = new ArrayList();
      Iterator it = this.favorites.iterator();

      int letter;
      while(it.hasNext()) {
         FavoriteEntry entry = (FavoriteEntry)it.next();
         if (!loadedLetters.contains(entry.categoryId)) {
            loadedLetters.add(entry.categoryId);
            letter = entry.categoryId;
            // Group 0 reads num_gl.txt; group 3 gives (char)(3 + 96), which is 'c', so it reads
            // c_gl.txt.
            if (letter == 0) {
               FavoriteWordsFragment.loadWordFile(this.owner.fragment, "num_gl.txt");
            } else {
               // groups 1 to 26 are stored in one file per letter, a to z
               FavoriteWordsFragment.loadWordFile(this.owner.fragment, (char)(letter + 96) + "_gl.txt");
            }

            // Must run straight after loading, because loadWordFile replaced allWords with this
            // group's words and the next group will replace it again. wordId is 1-based within
            // the group's file.
            for(int i = 0; i < this.favorites.size(); ++i) {
               if (((FavoriteEntry)this.favorites.get(i)).categoryId == letter) {
                  // For example, a favorite with categoryId 3 and wordId 5 takes allWords.get(4)
                  // from c_gl.txt.
                  SortItem item = new SortItem(this.owner.fragment.allWords.get(((FavoriteEntry)this.favorites.get(i)).wordId - 1), i);
                  groupItems.add(item);
               }
            }
         }
      }

       // sortMode is not read here, so dictionary mode always lists the favorites alphabetically
       // by term.
       List sortedList = (List)groupItems.stream().sorted(Comparator.comparing((SortItem item) -> item.word.getTerm())).collect(Collectors.toList());
      Iterator sortedIterator = sortedList.iterator();

      while(sortedIterator.hasNext()) {
         SortItem item = (SortItem)sortedIterator.next();
         this.owner.fragment.visibleWords.add(item.word);
      }

      this.owner.fragment.uiHandler.post(new Runnable() {
         @Override
         public void run() {
            FavoriteWordsFragment fragment = WordGroupLoader.this.owner.fragment;
            fragment.wordsAdapter = null;
            fragment.wordsAdapter = new GlossaryAdapter(fragment.visibleWords, fragment.favoritesViewModel, fragment.wordPositions);
            fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            fragment.binding.recyclerView.setAdapter(fragment.wordsAdapter);
            // The progress bar shown by loadWords is hidden here, after the adapter is in place.
            WordGroupLoader.this.owner.fragment.binding.progressBar.setVisibility(View.GONE);
         }
      });
   }
}
