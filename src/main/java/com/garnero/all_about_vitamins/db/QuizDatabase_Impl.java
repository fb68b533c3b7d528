package com.garnero.all_about_vitamins.db;

import android.content.Context;

import androidx.room.a_2;
import androidx.room.c_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import i1.i_2;

import k1.d_2;

import dao.FavoriteQuestionDao;
import dao.FavoriteQuestionDao_Impl;
import dao.MockTestDao;
import dao.MockTestQuestionsDao;
import dao.QuizDao;
import dao.QuizDao_Impl;
import dao.WordFavoriteDao;

/**
 * Covers five tables. Every table name, column and hash below must agree, or schema validation
 * fails when the database opens.
 */
public final class QuizDatabase_Impl extends QuizDatabase {
  public volatile QuizDao _quizDao;

  public volatile FavoriteQuestionDao _favoriteQuestionDao;

  @Override
  public l1.c_2 d(a_2 configuration) {
    final c_2 _openCallback = new c_2(configuration, new c_2.a_2(1) {
      @Override
      public void a(l1.b_2 db) {
        // Creates every table and the master row. IF NOT EXISTS lets this run again without
        // failing on tables already present.
        db.g("CREATE TABLE IF NOT EXISTS `quiz_details` (`quiz_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `category_file_name` TEXT, `quiz_type` TEXT, `is_random_mcqs` INTEGER NOT NULL, `number_of_questions` INTEGER NOT NULL, `quiz_time` INTEGER NOT NULL, `negative_marks` REAL NOT NULL, `difficulty` TEXT, `quiz_start_date_time` TEXT, `quiz_finish_date_time` TEXT, `attempted_questions` INTEGER NOT NULL, `unattempted_questions` INTEGER NOT NULL, `skipped_questions` INTEGER NOT NULL, `questions_answered_right` INTEGER NOT NULL, `questions_answered_wrong` INTEGER NOT NULL, `score` REAL NOT NULL, `percentage` REAL NOT NULL, `grade` TEXT)");
        db.g("CREATE TABLE IF NOT EXISTS `mock_test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mock_test_category_id` INTEGER NOT NULL, `mock_test_title` TEXT, `total_questions` INTEGER NOT NULL, `creation_date_time` TEXT)");
        db.g("CREATE TABLE IF NOT EXISTS `mock_test_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `mock_test_id` INTEGER NOT NULL)");
        db.g("CREATE TABLE IF NOT EXISTS `word_favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `creation_date_time` TEXT, `dictionary_type` INTEGER NOT NULL)");
        db.g("CREATE TABLE IF NOT EXISTS `favorite_question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `creation_date_time` TEXT)");
        db.g("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row, replaced rather than duplicated. This hash is the same
        // literal passed as the first hash to c_2 below, so change both together.
        db.g("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a75a1297832ee1b5efaed647dbf149d7')");
      }

      @Override
      public void b(l1.b_2 db) {
        // Drops all five tables; IF EXISTS keeps a missing table from failing. room_master_table
        // is not dropped.
        db.g("DROP TABLE IF EXISTS `quiz_details`");
        db.g("DROP TABLE IF EXISTS `mock_test`");
        db.g("DROP TABLE IF EXISTS `mock_test_questions`");
        db.g("DROP TABLE IF EXISTS `word_favorite`");
        db.g("DROP TABLE IF EXISTS `favorite_question`");
        // The callbacks do nothing on this event; they are only checked for null.
        if (QuizDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(QuizDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void c(l1.b_2 db) {
        // The callbacks do nothing on this event; they are only checked for null.
        if (QuizDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.g.size(); _i < _size; _i++) {
            Objects.requireNonNull(QuizDatabase_Impl.this.g.get(_i));
          }
        }
      }

      @Override
      public void d(l1.b_2 db) {
        // The field is assigned and k(db) runs before the g callbacks, so the callbacks see that
        // state already set.
        QuizDatabase_Impl.this.a = db;
        QuizDatabase_Impl.this.k(db);
        if (QuizDatabase_Impl.this.g != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.g.size(); _i < _size; _i++) {
            // A null element in g throws NullPointerException here.
            QuizDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public void f(l1.b_2 db) {
        k1.c_2.a(db);
      }

      @Override
      public void e(l1.b_2 db) {
      }

      @Override
      public c_2.b_2 g(l1.b_2 db) {
        // The initial capacity equals the column count: 20 here, and 5, 4, 5 and 4 for the tables
        // below.
        final HashMap<String, d_2.a_2> _columnsQuizDetails = new HashMap<String, d_2.a_2>(20);
        // The boolean is true exactly where the CREATE statement says NOT NULL. The fourth
        // argument is 1 only for the primary key column. Both must mirror the SQL in a().
        _columnsQuizDetails.put("quiz_id", new d_2.a_2("quiz_id", "INTEGER", true, 1, null, 1));
        _columnsQuizDetails.put("category_id", new d_2.a_2("category_id", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("title", new d_2.a_2("title", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("category_file_name", new d_2.a_2("category_file_name", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_type", new d_2.a_2("quiz_type", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("is_random_mcqs", new d_2.a_2("is_random_mcqs", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("number_of_questions", new d_2.a_2("number_of_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("quiz_time", new d_2.a_2("quiz_time", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("negative_marks", new d_2.a_2("negative_marks", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("difficulty", new d_2.a_2("difficulty", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_start_date_time", new d_2.a_2("quiz_start_date_time", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_finish_date_time", new d_2.a_2("quiz_finish_date_time", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("attempted_questions", new d_2.a_2("attempted_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("unattempted_questions", new d_2.a_2("unattempted_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("skipped_questions", new d_2.a_2("skipped_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("questions_answered_right", new d_2.a_2("questions_answered_right", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("questions_answered_wrong", new d_2.a_2("questions_answered_wrong", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("score", new d_2.a_2("score", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("percentage", new d_2.a_2("percentage", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("grade", new d_2.a_2("grade", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysQuizDetails = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesQuizDetails = new HashSet<d_2.d_3>(0);
        final d_2 _infoQuizDetails = new d_2("quiz_details", _columnsQuizDetails, _foreignKeysQuizDetails, _indicesQuizDetails);
        final d_2 _existingQuizDetails = d_2.a(db, "quiz_details");
        // Any drift between these maps and the CREATE statements fails every open, even on a
        // freshly created file.
        if (!_infoQuizDetails.equals(_existingQuizDetails)) {
          // The message names the table and entity class, then the expected and found
          // descriptions.
          return new c_2.b_2(false, "quiz_details(com.garnero.all_about_vitamins.db.QuizDetails).\n"
                  + " Expected:\n" + _infoQuizDetails + "\n"
                  + " Found:\n" + _existingQuizDetails);
        }
        final HashMap<String, d_2.a_2> _columnsMockTest = new HashMap<String, d_2.a_2>(5);
        _columnsMockTest.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMockTest.put("mock_test_category_id", new d_2.a_2("mock_test_category_id", "INTEGER", true, 0, null, 1));
        _columnsMockTest.put("mock_test_title", new d_2.a_2("mock_test_title", "TEXT", false, 0, null, 1));
        _columnsMockTest.put("total_questions", new d_2.a_2("total_questions", "INTEGER", true, 0, null, 1));
        _columnsMockTest.put("creation_date_time", new d_2.a_2("creation_date_time", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysMockTest = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesMockTest = new HashSet<d_2.d_3>(0);
        final d_2 _infoMockTest = new d_2("mock_test", _columnsMockTest, _foreignKeysMockTest, _indicesMockTest);
        final d_2 _existingMockTest = d_2.a(db, "mock_test");
        if (!_infoMockTest.equals(_existingMockTest)) {
          return new c_2.b_2(false, "mock_test(com.garnero.all_about_vitamins.db.entity.MockTestEntity).\n"
                  + " Expected:\n" + _infoMockTest + "\n"
                  + " Found:\n" + _existingMockTest);
        }
        final HashMap<String, d_2.a_2> _columnsMockTestQuestions = new HashMap<String, d_2.a_2>(4);
        _columnsMockTestQuestions.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsMockTestQuestions.put("category_id", new d_2.a_2("category_id", "INTEGER", true, 0, null, 1));
        _columnsMockTestQuestions.put("question_id", new d_2.a_2("question_id", "INTEGER", true, 0, null, 1));
        _columnsMockTestQuestions.put("mock_test_id", new d_2.a_2("mock_test_id", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysMockTestQuestions = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesMockTestQuestions = new HashSet<d_2.d_3>(0);
        final d_2 _infoMockTestQuestions = new d_2("mock_test_questions", _columnsMockTestQuestions, _foreignKeysMockTestQuestions, _indicesMockTestQuestions);
        final d_2 _existingMockTestQuestions = d_2.a(db, "mock_test_questions");
        if (!_infoMockTestQuestions.equals(_existingMockTestQuestions)) {
          return new c_2.b_2(false, "mock_test_questions(com.garnero.all_about_vitamins.db.entity.MockTestQuestionsEntity).\n"
                  + " Expected:\n" + _infoMockTestQuestions + "\n"
                  + " Found:\n" + _existingMockTestQuestions);
        }
        final HashMap<String, d_2.a_2> _columnsWordFavorite = new HashMap<String, d_2.a_2>(5);
        _columnsWordFavorite.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsWordFavorite.put("word_id", new d_2.a_2("word_id", "INTEGER", true, 0, null, 1));
        _columnsWordFavorite.put("category_id", new d_2.a_2("category_id", "INTEGER", true, 0, null, 1));
        _columnsWordFavorite.put("creation_date_time", new d_2.a_2("creation_date_time", "TEXT", false, 0, null, 1));
        _columnsWordFavorite.put("dictionary_type", new d_2.a_2("dictionary_type", "INTEGER", true, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysWordFavorite = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesWordFavorite = new HashSet<d_2.d_3>(0);
        final d_2 _infoWordFavorite = new d_2("word_favorite", _columnsWordFavorite, _foreignKeysWordFavorite, _indicesWordFavorite);
        final d_2 _existingWordFavorite = d_2.a(db, "word_favorite");
        if (!_infoWordFavorite.equals(_existingWordFavorite)) {
          return new c_2.b_2(false, "word_favorite(com.garnero.all_about_vitamins.db.entity.WordFavoriteEntity).\n"
                  + " Expected:\n" + _infoWordFavorite + "\n"
                  + " Found:\n" + _existingWordFavorite);
        }
        final HashMap<String, d_2.a_2> _columnsFavoriteQuestion = new HashMap<String, d_2.a_2>(4);
        _columnsFavoriteQuestion.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsFavoriteQuestion.put("question_id", new d_2.a_2("question_id", "INTEGER", true, 0, null, 1));
        _columnsFavoriteQuestion.put("category_id", new d_2.a_2("category_id", "INTEGER", true, 0, null, 1));
        _columnsFavoriteQuestion.put("creation_date_time", new d_2.a_2("creation_date_time", "TEXT", false, 0, null, 1));
        final HashSet<d_2.b_2> _foreignKeysFavoriteQuestion = new HashSet<d_2.b_2>(0);
        final HashSet<d_2.d_3> _indicesFavoriteQuestion = new HashSet<d_2.d_3>(0);
        final d_2 _infoFavoriteQuestion = new d_2("favorite_question", _columnsFavoriteQuestion, _foreignKeysFavoriteQuestion, _indicesFavoriteQuestion);
        final d_2 _existingFavoriteQuestion = d_2.a(db, "favorite_question");
        if (!_infoFavoriteQuestion.equals(_existingFavoriteQuestion)) {
          return new c_2.b_2(false, "favorite_question(com.garnero.all_about_vitamins.db.entity.FavoriteQuestionEntity).\n"
                  + " Expected:\n" + _infoFavoriteQuestion + "\n"
                  + " Found:\n" + _existingFavoriteQuestion);
        }
        return new c_2.b_2(true, null);
      }
    }, "a75a1297832ee1b5efaed647dbf149d7", "712c92c757955165a907ee39d42ef842");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // Checked after the callback is built but before any helper exists, so a null context fails
    // with no database opened.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final l1.c_2.b_2 _sqliteConfig = new l1.c_2.b_2(_context, _name, _openCallback, false);
    // The helper comes from the factory in configuration.a; this method only supplies the config.
    final l1.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public i_2 c() {
    // No shadow tables or views are declared. The five names must match the tables created in a().
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new i_2(this, _shadowTablesMap, _viewTables, "quiz_details","mock_test","mock_test_questions","word_favorite","favorite_question");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> g() {
    // Despite the name, the keys are DAO classes, and each maps to an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MockTestDao.class, Collections.emptyList());
    _typeConvertersMap.put(MockTestQuestionsDao.class, Collections.emptyList());
    _typeConvertersMap.put(WordFavoriteDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavoriteQuestionDao.class, Collections.emptyList());
    _typeConvertersMap.put(QuizDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends j1.a_2>> f() {
    // Always returns an empty, new set.
    final HashSet<Class<? extends j1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends j1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<j1.b_2> e(
      Map<Class<? extends j1.a_2>, j1.a_2> autoMigrationSpecsMap) {
    // Always returns an empty list.
    return Arrays.asList();
  }

  /**
   * Double-checked locking: volatile makes a DAO published by one thread visible to others. The
   * second null check inside the lock stops two threads from both constructing one.
   */
  @Override
  public QuizDao getQuizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new QuizDao_Impl(this);
        }
        return _quizDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getQuizDao, locking on this database instance.
   */
  @Override
  public FavoriteQuestionDao getFavoriteDao() {
    if (_favoriteQuestionDao != null) {
      return _favoriteQuestionDao;
    } else {
      synchronized(this) {
        if(_favoriteQuestionDao == null) {
          _favoriteQuestionDao = new FavoriteQuestionDao_Impl(this);
        }
        return _favoriteQuestionDao;
      }
    }
  }
}
