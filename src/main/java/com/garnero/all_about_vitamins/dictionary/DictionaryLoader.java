/*
 * Loads every dictionary word for the search-mode fragment, then posts the display step to
 * fragment.handler. The asset file holds one serialized List of SealedObject, and each one is
 * opened with the same cipher and cast to Glossary. Any failure is only printed, and the posted
 * step still runs afterwards. The list then shows whatever words fragment.words already holds, and
 * the overlay is hidden either way.
 */
package com.garnero.all_about_vitamins.dictionary;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import security.CipherKeys;

import app.dictionary.ui.DictionaryAllWordsAdapter;

public class DictionaryLoader implements Runnable {
   public final SearchModeObserver owner;

   public DictionaryLoader(SearchModeObserver observer) {
      this.owner = observer;
   }

   @Override
   public void run() {
        DictionarySearchModeFragment fragment = this.owner.fragment;
        Objects.requireNonNull(fragment);

        try {
            InputStream input = fragment.getContext().getAssets().open("dictionary_2/all_dictionary_words.txt");  // open inputstream
            ObjectInputStream objectInputStream = new ObjectInputStream(input);
            List<SealedObject> encryptedList = (List<SealedObject>) objectInputStream.readObject();
            Cipher decryptCipher = Cipher.getInstance("DES");  // prepare decipher
            // Every SealedObject must have been sealed with the same key and algorithm.
            decryptCipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
            ArrayList<Glossary> decryptedList = new ArrayList<>();
            for (SealedObject encryptedObject : encryptedList) {
                decryptedList.add((Glossary) encryptedObject.getObject(decryptCipher));
            }
            // addAll runs only after every object has been decrypted, so a failure partway through
            // adds none of this file's words.
            fragment.words.addAll(decryptedList);
            objectInputStream.close();
            input.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

      this.owner.fragment.handler.post(new Runnable() {
         @Override
         public void run() {
            DictionarySearchModeFragment fragment = DictionaryLoader.this.owner.fragment;
            fragment.adapter = new DictionaryAllWordsAdapter(fragment.words, fragment.wordViewModel, fragment.termIds, fragment);
            fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
            fragment.binding.recyclerView.setAdapter(fragment.adapter);
            // This runs even after a load failure, so a failed load still uncovers the list.
            DictionaryLoader.this.owner.fragment.setOverlayVisibility(View.GONE);
         }
      });
   }
}
