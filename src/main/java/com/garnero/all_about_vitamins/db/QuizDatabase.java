/*
 * Abstract Room database exposing three DAOs, with one shared instance built lazily by
 * getInstance.
 */
package com.garnero.all_about_vitamins.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dao.FavoriteQuestionDao;
import dao.QuizDao;
import dao.WordFavoriteDao;

public abstract class QuizDatabase extends RoomDatabase {
    public abstract QuizDao getQuizDao();
    public abstract FavoriteQuestionDao getFavoriteDao();
    public abstract WordFavoriteDao getWordFavoriteDao();
    public static QuizDatabase instance;
    /**
     * The class lock makes concurrent first calls build only one "data" database, and the
     * application context keeps this static instance from holding the caller's activity.
     */
    public static synchronized QuizDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), QuizDatabase.class, "data")
                    .build();
        }
        return instance;
    }
}
