/*
 * Fills the fragment's favoriteQuestions with the favorited questions of the one category it
 * shows, then hands the list to the view through the fragment's handler. run() empties
 * favoriteQuestions and turns the given favorites into a lookup map. It then finds the chapter
 * index entry whose number equals the fragment's categoryId. That entry's asset is decrypted into
 * ShortQuestions that replace allQuestions. The matching questions are flagged and appended before
 * the adapter is built.
 */
package com.garnero.all_about_vitamins.short_questions;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.stream.Collectors;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import app.questions.CategoryKeyMapper;
import app.questions.CategoryPredicate;
import app.questions.CategoryQuestionPredicate;
import app.questions.CategoryValueMapper;
import app.questions.QuestionFileIndex;
import app.questions.QuestionListAdapter;
import app.questions.CategoryFavoriteFlagSetter;

import security.CipherKeys;

public class FavoriteCategoryLoader implements Runnable {
    public final List favorites;
    public final CategoryQuestionsObserver owner;

    public FavoriteCategoryLoader(CategoryQuestionsObserver owner, List favorites) {
        this.owner = owner;
        this.favorites = favorites;
    }

    /**
     * Collectors.toMap throws IllegalStateException on a duplicate key, so the favorites that
     * CategoryPredicate keeps must give distinct keys under CategoryKeyMapper.
     */
    @Override
    public void run() {
        // clear favorite questions
        if (this.owner.fragment.favoriteQuestions.size() > 0) {
            // Emptied first, so a run that finds no matching chapter leaves the list empty.
            this.owner.fragment.favoriteQuestions.clear();
        }
        // find category
        Map favoriteMap = (Map) favorites.stream()
                .filter(new CategoryPredicate(this))
                .collect(Collectors.toMap(CategoryKeyMapper.INSTANCE, CategoryValueMapper.INSTANCE));
        // get questions and adapt for favorites
        List<QuestionFileIndex> fileIndexes = QuestionFileIndex.loadChapters();
        // Only the first entry whose number equals categoryId is processed, because the break ends
        // the loop; if none matches, the adapter gets an empty list.
        for (QuestionFileIndex fileIndex : fileIndexes) {
            // check if favorite contains category
            if (fileIndex.number != owner.fragment.categoryId) {
                continue;
            }
            String pathName = "short_questions_2/" + fileIndex.fileName;
            try {
                // get input stream
                InputStream ins = owner.fragment.getContext().getAssets().open(pathName);
                ObjectInputStream ois = new ObjectInputStream(ins);
                List<SealedObject> objectList = (List<SealedObject>) ois.readObject();
                // decrypt list
                Cipher cipher = Cipher.getInstance("DES");
                // One cipher, initialized for decryption with the key from CipherKeys, opens every
                // SealedObject in the file; if getObject throws, the catch below skips the whole
                // file.
                cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
                List<ShortQuestion> quizList = new ArrayList<>();
                for (SealedObject encryptedQuestion : objectList) {
                    // get question item and add to list
                    quizList.add((ShortQuestion) encryptedQuestion.getObject(cipher));
                }
                // add questions list
                owner.fragment.allQuestions.clear();
                owner.fragment.allQuestions.addAll(quizList);
                // close stream
                ois.close();
                ins.close();
            } catch (Exception ex) {
                // A failed read or decrypt is only printed, and the filter below then runs over
                // whatever allQuestions already held.
                ex.printStackTrace();
            }
            List categoryFavorites = (List) owner.fragment.allQuestions.stream()
                    .filter(new CategoryQuestionPredicate(favoriteMap))
                    .collect(Collectors.toList());
            categoryFavorites.stream()
                    .forEach(CategoryFavoriteFlagSetter.INSTANCE);
            owner.fragment.favoriteQuestions.addAll(categoryFavorites);
            break;
        }
        // View work is posted to the fragment's handler instead of running on the thread executing
        // run(); the adapter wraps favoriteQuestions itself.
        this.owner.fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                // initialize adapter
                owner.fragment.adapter = new QuestionListAdapter(owner.fragment.favoriteQuestions, owner.fragment.questionViewModel);
                // setup questions with a recycler view
                owner.fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(owner.fragment.getActivity()));
                owner.fragment.binding.recyclerView.setAdapter(owner.fragment.adapter);
            }
        });
    }
}
