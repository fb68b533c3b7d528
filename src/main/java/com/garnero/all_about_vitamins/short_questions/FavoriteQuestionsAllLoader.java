/*
 * Gathers the favorited questions from every category that has a favorite record, shows them in
 * the fragment's list and hides its progress bar. run() empties favoriteQuestions and indexes the
 * FavoriteRecord list by categoryId. It also maps the same list into the lookup the question
 * filter uses. Each chapter whose number is among those category ids is decrypted from its asset
 * into allQuestions. The favorited questions are flagged and appended to favoriteQuestions, and
 * the view setup is then posted to the handler.
 */
package com.garnero.all_about_vitamins.short_questions;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.model.FavoriteRecord;

import java.util.stream.Collectors;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import app.questions.FavoriteKeyMapper;
import app.questions.FavoriteQuestionPredicate;
import app.questions.FavoriteValueMapper;
import app.questions.QuestionFileIndex;
import app.questions.QuestionListAdapter;
import app.questions.FavoriteFlagSetter;

import security.CipherKeys;

public class FavoriteQuestionsAllLoader implements Runnable {
    public final List favorites;
    public final AllQuestionsObserver owner;

    public FavoriteQuestionsAllLoader(AllQuestionsObserver owner, List favorites) {
        this.owner = owner;
        this.favorites = favorites;
    }

    @Override
    public void run() {
        // clear all favorite questions
        if (this.owner.fragment.favoriteQuestions.size() > 0) {
            this.owner.fragment.favoriteQuestions.clear();
        }
        // Used only through containsKey to pick chapters, so a later record with the same
        // categoryId overwriting the earlier id does no harm; every element of favorites must be a
        // FavoriteRecord or the cast below throws ClassCastException.
        Map favoriteCategoryIds = new HashMap<>();
        for (FavoriteRecord record : (List<FavoriteRecord>) favorites) {
            favoriteCategoryIds.put(record.categoryId, record.id);
        }
        // Unlike the map above, Collectors.toMap throws IllegalStateException when two records
        // give the same key, so FavoriteKeyMapper keys must be unique across all favorites.
        Map favoriteMap = (Map) favorites.stream()
                .collect(Collectors.toMap(FavoriteKeyMapper.INSTANCE, FavoriteValueMapper.INSTANCE));
        // get questions and adapt for favorites
        List<QuestionFileIndex> fileIndexes = QuestionFileIndex.loadChapters();
        // There is no break, so matches accumulate across chapters in index order; for example,
        // favorites in categories 2 and 5 give chapter 2's favorited questions followed by chapter
        // 5's.
        for (QuestionFileIndex fileIndex : fileIndexes) {
            // check if favorite contains category
            if (!favoriteCategoryIds.containsKey(fileIndex.number)) {
                continue;
            }
            String pathName = "short_questions_2/" + fileIndex.fileName;
            try {
                // get input stream
                InputStream ins = this.owner.fragment.getContext().getAssets().open(pathName);
                ObjectInputStream ois = new ObjectInputStream(ins);
                List<SealedObject> objectList = (List<SealedObject>) ois.readObject();
                // decrypt list
                Cipher cipher = Cipher.getInstance("DES");
                cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
                List<ShortQuestion> quizList = new ArrayList<>();
                for (SealedObject encryptedQuestion : objectList) {
                    // get question item and add to list
                    quizList.add((ShortQuestion) encryptedQuestion.getObject(cipher));
                }
                // add questions list
                owner.fragment.allQuestions.clear();
                // Cleared per file, so after the loop allQuestions holds only the last file that
                // read successfully, while favoriteQuestions keeps the matches from all of them.
                owner.fragment.allQuestions.addAll(quizList);
                // close stream
                ois.close();
                ins.close();
            } catch (Exception ex) {
                // The failure is only printed, and the filter below then runs over allQuestions as
                // the previous file left it.
                ex.printStackTrace();
            }
            List categoryFavorites = (List) owner.fragment.allQuestions.stream()
                    .filter(new FavoriteQuestionPredicate(favoriteMap))
                    .collect(Collectors.toList());
            categoryFavorites.stream()
                    .forEach(FavoriteFlagSetter.INSTANCE);
            owner.fragment.favoriteQuestions.addAll(categoryFavorites);
        }
        this.owner.fragment.handler.post(new Runnable() {
            @Override
            public void run() {
                // initialize adapter
                owner.fragment.adapter = new QuestionListAdapter(owner.fragment.favoriteQuestions, owner.fragment.questionViewModel);
                // setup questions with a recycler view
                owner.fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(owner.fragment.getActivity()));
                owner.fragment.binding.recyclerView.setAdapter(owner.fragment.adapter);
                // Hidden only after the adapter is attached, so the bar stays visible for the
                // whole load.
                owner.fragment.binding.progressBar.setVisibility(View.GONE);
            }
        });
    }
}
