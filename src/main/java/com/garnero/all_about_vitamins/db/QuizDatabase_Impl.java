/*
 * Implements QuizDatabase on Room's runtime classes: createOpenHelper wraps a schema delegate in a
 * RoomOpenHelper and hands it to the configured SQLite helper factory. That delegate creates,
 * drops, opens and validates five tables: quiz_details, mock_test, mock_test_questions,
 * word_favorite and favorite_question. The same five names appear in the CREATE, DROP and DELETE
 * statements, in the validation maps and in the invalidation tracker. A schema change therefore
 * has to be made in every one of these places, and the identity hash changed to match. The three
 * DAO getters build their implementations lazily and cache them in volatile fields shared by all
 * threads using this instance.
 */
package com.garnero.all_about_vitamins.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.InvalidationTracker;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import dao.FavoriteQuestionDao;
import dao.FavoriteQuestionDao_Impl;
import dao.MockTestDao;
import dao.MockTestQuestionsDao;
import dao.QuizDao;
import dao.QuizDao_Impl;
import dao.WordFavoriteDao;
import dao.WordFavoriteDao_Impl;

/**
 * Concrete subclass of the abstract QuizDatabase that fills in its DAO getters. The RoomDatabase
 * base class supplies mCallbacks, mDatabase, the transaction methods and getOpenHelper used below.
 */
public final class QuizDatabase_Impl extends QuizDatabase {
  /**
   * Cached DAO, null until getQuizDao() first runs and then the same object for the life of this
   * database. It is volatile so the unlocked read in the getter sees a fully constructed object.
   */
  public volatile QuizDao _quizDao;

  /**
   * Cached the same way as _quizDao and filled by getFavoriteDao().
   */
  public volatile FavoriteQuestionDao _favoriteQuestionDao;

  /**
   * Cached the same way as _quizDao and filled by getWordFavoriteDao().
   */
  public volatile WordFavoriteDao _wordFavoriteDao;

  /**
   * Builds the helper Room opens every connection through. The delegate's callbacks do not run
   * here; they run later, when the file is actually opened.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version. On open, RoomOpenHelper creates the tables through this
    // delegate for a new file. It then compares the hash stored in room_master_table with the
    // first hash argument given after this anonymous class, and also accepts the second as a
    // legacy value.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // The column list and NOT NULL flags must match _columnsQuizDetails in onValidateSchema,
        // or validation fails on the next open. IF NOT EXISTS leaves an existing table and its
        // rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_details` (`quiz_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `title` TEXT, `category_file_name` TEXT, `quiz_type` TEXT, `is_random_mcqs` INTEGER NOT NULL, `number_of_questions` INTEGER NOT NULL, `quiz_time` INTEGER NOT NULL, `negative_marks` REAL NOT NULL, `difficulty` TEXT, `quiz_start_date_time` TEXT, `quiz_finish_date_time` TEXT, `attempted_questions` INTEGER NOT NULL, `unattempted_questions` INTEGER NOT NULL, `skipped_questions` INTEGER NOT NULL, `questions_answered_right` INTEGER NOT NULL, `questions_answered_wrong` INTEGER NOT NULL, `score` REAL NOT NULL, `percentage` REAL NOT NULL, `grade` TEXT)");
        // Mirrors _columnsMockTest: total_questions is NOT NULL, while the title and creation time
        // may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mock_test` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mock_test_category_id` INTEGER NOT NULL, `mock_test_title` TEXT, `total_questions` INTEGER NOT NULL, `creation_date_time` TEXT)");
        // Links a question_id in a category to a mock_test id by plain integers. No foreign key is
        // declared, so deleting a mock_test row leaves its rows here in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `mock_test_questions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `question_id` INTEGER NOT NULL, `mock_test_id` INTEGER NOT NULL)");
        // Only id is unique, so the schema allows the same word_id and category_id pair to be
        // stored more than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `word_favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `creation_date_time` TEXT, `dictionary_type` INTEGER NOT NULL)");
        // As with word_favorite, only id is unique; question_id and category_id may repeat.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_question` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `question_id` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `creation_date_time` TEXT)");
        // Room's bookkeeping table. It is absent from the tracker, DROP and DELETE lists, so
        // dropAllTables and clearAllTables leave the stored hash in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps a single row, replaced rather than duplicated. This hash is the same
        // literal passed as the first hash to RoomOpenHelper below, so change both together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a75a1297832ee1b5efaed647dbf149d7')");
      }

      // Removes the five data tables but not room_master_table. Room calls this for a destructive
      // rebuild, after which createAllTables recreates them empty.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `quiz_details`");
        db.execSQL("DROP TABLE IF EXISTS `mock_test`");
        db.execSQL("DROP TABLE IF EXISTS `mock_test_questions`");
        db.execSQL("DROP TABLE IF EXISTS `word_favorite`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_question`");
        // The callbacks do nothing on this event; they are only checked for null.
        if (QuizDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(QuizDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs after createAllTables, only when the file was just created.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // The callbacks do nothing on this event; they are only checked for null.
        if (QuizDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            Objects.requireNonNull(QuizDatabase_Impl.this.mCallbacks.get(_i));
          }
        }
      }

      // Runs on every open of a new or existing file, after the identity check has passed.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The field is assigned and internalInitInvalidationTracker(db) runs before the mCallbacks callbacks, so the callbacks see that
        // state already set.
        QuizDatabase_Impl.this.mDatabase = db;
        QuizDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (QuizDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuizDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            // A null element in mCallbacks throws NullPointerException here.
            QuizDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before migration SQL and removes Room's FTS sync triggers so that migration
      // statements do not fire them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs rebuilding after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table's expected shape, built from literals, with TableInfo.read of the live
      // file, one table at a time in creation order. The first mismatch returns false with an
      // Expected/Found message naming the table and its entity class, and later tables are not
      // checked. True is returned only when all five match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsQuizDetails = new HashMap<String, TableInfo.Column>(20);
        // The boolean is true exactly where the CREATE statement says NOT NULL. The fourth
        // argument is 1 only for the primary key column. Both must mirror the SQL in createAllTables().
        _columnsQuizDetails.put("quiz_id", new TableInfo.Column("quiz_id", "INTEGER", true, 1, null, 1));
        _columnsQuizDetails.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("category_file_name", new TableInfo.Column("category_file_name", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_type", new TableInfo.Column("quiz_type", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("is_random_mcqs", new TableInfo.Column("is_random_mcqs", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("number_of_questions", new TableInfo.Column("number_of_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("quiz_time", new TableInfo.Column("quiz_time", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("negative_marks", new TableInfo.Column("negative_marks", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("difficulty", new TableInfo.Column("difficulty", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_start_date_time", new TableInfo.Column("quiz_start_date_time", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("quiz_finish_date_time", new TableInfo.Column("quiz_finish_date_time", "TEXT", false, 0, null, 1));
        _columnsQuizDetails.put("attempted_questions", new TableInfo.Column("attempted_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("unattempted_questions", new TableInfo.Column("unattempted_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("skipped_questions", new TableInfo.Column("skipped_questions", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("questions_answered_right", new TableInfo.Column("questions_answered_right", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("questions_answered_wrong", new TableInfo.Column("questions_answered_wrong", "INTEGER", true, 0, null, 1));
        _columnsQuizDetails.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("percentage", new TableInfo.Column("percentage", "REAL", true, 0, null, 1));
        _columnsQuizDetails.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, 1));
        // The empty sets declare that quiz_details has no foreign keys or indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizDetails = new TableInfo("quiz_details", _columnsQuizDetails, _foreignKeysQuizDetails, _indicesQuizDetails);
        // Reads the columns, keys and indices of the open file. A missing table reads as having no
        // columns and so fails the equals below.
        final TableInfo _existingQuizDetails = TableInfo.read(db, "quiz_details");
        if (!_infoQuizDetails.equals(_existingQuizDetails)) {
          // The false result is what stops the open. The text lists both shapes so the differing
          // column can be found.
          return new RoomOpenHelper.ValidationResult(false, "quiz_details(com.garnero.all_about_vitamins.db.QuizDetails).\n"
                  + " Expected:\n" + _infoQuizDetails + "\n"
                  + " Found:\n" + _existingQuizDetails);
        }
        // Capacity 5 matches the five columns, and the key set must equal the column names in the
        // mock_test CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMockTest = new HashMap<String, TableInfo.Column>(5);
        _columnsMockTest.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMockTest.put("mock_test_category_id", new TableInfo.Column("mock_test_category_id", "INTEGER", true, 0, null, 1));
        _columnsMockTest.put("mock_test_title", new TableInfo.Column("mock_test_title", "TEXT", false, 0, null, 1));
        _columnsMockTest.put("total_questions", new TableInfo.Column("total_questions", "INTEGER", true, 0, null, 1));
        _columnsMockTest.put("creation_date_time", new TableInfo.Column("creation_date_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMockTest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMockTest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMockTest = new TableInfo("mock_test", _columnsMockTest, _foreignKeysMockTest, _indicesMockTest);
        final TableInfo _existingMockTest = TableInfo.read(db, "mock_test");
        if (!_infoMockTest.equals(_existingMockTest)) {
          return new RoomOpenHelper.ValidationResult(false, "mock_test(com.garnero.all_about_vitamins.db.entity.MockTestEntity).\n"
                  + " Expected:\n" + _infoMockTest + "\n"
                  + " Found:\n" + _existingMockTest);
        }
        // Four columns, all NOT NULL integers, matching the mock_test_questions CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsMockTestQuestions = new HashMap<String, TableInfo.Column>(4);
        _columnsMockTestQuestions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMockTestQuestions.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsMockTestQuestions.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
        _columnsMockTestQuestions.put("mock_test_id", new TableInfo.Column("mock_test_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMockTestQuestions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMockTestQuestions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMockTestQuestions = new TableInfo("mock_test_questions", _columnsMockTestQuestions, _foreignKeysMockTestQuestions, _indicesMockTestQuestions);
        final TableInfo _existingMockTestQuestions = TableInfo.read(db, "mock_test_questions");
        if (!_infoMockTestQuestions.equals(_existingMockTestQuestions)) {
          return new RoomOpenHelper.ValidationResult(false, "mock_test_questions(com.garnero.all_about_vitamins.db.entity.MockTestQuestionsEntity).\n"
                  + " Expected:\n" + _infoMockTestQuestions + "\n"
                  + " Found:\n" + _existingMockTestQuestions);
        }
        // Five columns. Only creation_date_time is nullable, as in the word_favorite CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsWordFavorite = new HashMap<String, TableInfo.Column>(5);
        _columnsWordFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsWordFavorite.put("word_id", new TableInfo.Column("word_id", "INTEGER", true, 0, null, 1));
        _columnsWordFavorite.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsWordFavorite.put("creation_date_time", new TableInfo.Column("creation_date_time", "TEXT", false, 0, null, 1));
        _columnsWordFavorite.put("dictionary_type", new TableInfo.Column("dictionary_type", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWordFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWordFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWordFavorite = new TableInfo("word_favorite", _columnsWordFavorite, _foreignKeysWordFavorite, _indicesWordFavorite);
        final TableInfo _existingWordFavorite = TableInfo.read(db, "word_favorite");
        if (!_infoWordFavorite.equals(_existingWordFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "word_favorite(com.garnero.all_about_vitamins.db.entity.WordFavoriteEntity).\n"
                  + " Expected:\n" + _infoWordFavorite + "\n"
                  + " Found:\n" + _existingWordFavorite);
        }
        // Four columns. Only creation_date_time is nullable, as in the favorite_question CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsFavoriteQuestion = new HashMap<String, TableInfo.Column>(4);
        _columnsFavoriteQuestion.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavoriteQuestion.put("question_id", new TableInfo.Column("question_id", "INTEGER", true, 0, null, 1));
        _columnsFavoriteQuestion.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsFavoriteQuestion.put("creation_date_time", new TableInfo.Column("creation_date_time", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteQuestion = new TableInfo("favorite_question", _columnsFavoriteQuestion, _foreignKeysFavoriteQuestion, _indicesFavoriteQuestion);
        final TableInfo _existingFavoriteQuestion = TableInfo.read(db, "favorite_question");
        if (!_infoFavoriteQuestion.equals(_existingFavoriteQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_question(com.garnero.all_about_vitamins.db.entity.FavoriteQuestionEntity).\n"
                  + " Expected:\n" + _infoFavoriteQuestion + "\n"
                  + " Found:\n" + _existingFavoriteQuestion);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a75a1297832ee1b5efaed647dbf149d7", "712c92c757955165a907ee39d42ef842");
    // configuration.name is passed on unchanged; only the context is required.
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // Checked before the factory runs, so a null context fails with this message rather than
    // deeper inside helper creation.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
    // The helper comes from the factory in configuration.sqliteOpenHelperFactory; this method only supplies the config.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared. The five names must match the tables created in createAllTables().
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers of these tables are notified when writes through this database touch them. A table
    // left out here would change without any notice to them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quiz_details","mock_test","mock_test_questions","word_favorite","favorite_question");
  }

  /**
   * Deletes every row from the five data tables in one transaction, leaving the tables themselves
   * and room_master_table in place.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread unless main-thread queries were allowed on the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Either all five deletes commit, or, if one throws, endTransaction in the finally block
      // rolls them back because setTransactionSuccessful was never reached.
      super.beginTransaction();
      // No foreign keys link the tables, so the delete order does not matter.
      _db.execSQL("DELETE FROM `quiz_details`");
      _db.execSQL("DELETE FROM `mock_test`");
      _db.execSQL("DELETE FROM `mock_test_questions`");
      _db.execSQL("DELETE FROM `word_favorite`");
      _db.execSQL("DELETE FROM `favorite_question`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * Maps each DAO class to the type converters it needs. Every list is empty, so no converter has
   * to be registered. MockTestDao and MockTestQuestionsDao are listed even though this class has
   * no getter for them.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MockTestDao.class, Collections.emptyList());
    _typeConvertersMap.put(MockTestQuestionsDao.class, Collections.emptyList());
    _typeConvertersMap.put(WordFavoriteDao.class, Collections.emptyList());
    _typeConvertersMap.put(FavoriteQuestionDao.class, Collections.emptyList());
    _typeConvertersMap.put(QuizDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Empty set: no auto-migration spec classes are required.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Returns an empty list, so only migrations given to the builder apply to version changes.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  /**
   * Double-checked locking. The fast path returns the cached DAO without a lock; otherwise it
   * locks this database and checks again, so two threads arriving together still create only one
   * QuizDao_Impl.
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
   * Same lazy, locked creation as getQuizDao, for the favorite-question DAO.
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

  /**
   * Same lazy, locked creation as getQuizDao, for the word-favorite DAO.
   */
  @Override
  public WordFavoriteDao getWordFavoriteDao() {
    if (_wordFavoriteDao != null) {
      return _wordFavoriteDao;
    } else {
      synchronized(this) {
        if(_wordFavoriteDao == null) {
          _wordFavoriteDao = new WordFavoriteDao_Impl(this);
        }
        return _wordFavoriteDao;
      }
    }
  }
}
