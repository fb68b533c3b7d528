/*
 * Runs the favourite-question queries against a Room database. insert and delete each reuse a
 * prepared statement: they acquire it, bind the ids, execute it inside a transaction and release
 * it. getAll returns LiveData whose callable queries the whole table again whenever
 * favorite_question is invalidated, building one record per row.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.FavoriteRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteQuestionDao_Impl implements FavoriteQuestionDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfInsert;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FavoriteQuestionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There are five placeholders: the question and category ids appear once as the inserted
        // values and again in the NOT EXISTS check.
        return "INSERT INTO favorite_question (question_id, category_id, creation_date_time) SELECT ?, ?, ? WHERE NOT EXISTS (SELECT 1 FROM favorite_question WHERE question_id = ? AND category_id = ?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM favorite_question WHERE question_id = ? AND category_id = ?";
      }
    };
  }

  @Override
  public void insert(final int questionId, final int categoryId, final String creationDateTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    _stmt.bindLong(1, questionId);
    _stmt.bindLong(2, categoryId);
    // A null time is bound as SQL NULL, because bindString does not accept null.
    if (creationDateTime == null) {
      _stmt.bindNull(3);
    } else {
      _stmt.bindString(3, creationDateTime);
    }
    // Positions 4 and 5 repeat the ids for the subquery. Left unbound they would be NULL, the
    // check would never match, and every call would insert.
    _stmt.bindLong(4, questionId);
    _stmt.bindLong(5, categoryId);
    try {
      __db.beginTransaction();
      try {
        // If the pair already exists, the SELECT yields no row and nothing is inserted.
        _stmt.executeInsert();
        // Success is marked only after the statement runs. If executeInsert throws, endTransaction
        // rolls the work back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The statement is released in the outer finally, so it is returned even when
      // beginTransaction throws.
      __preparedStmtOfInsert.release(_stmt);
    }
  }

  @Override
  public void delete(final int questionId, final int categoryId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, questionId);
    _stmt.bindLong(2, categoryId);
    try {
      __db.beginTransaction();
      try {
        // The count of removed rows is ignored, and zero matches is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavoriteRecord>> getAll() {
    final String _sql = "SELECT * FROM favorite_question";
    // The query takes 0 arguments because it has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array ties reruns to favorite_question, and false means the query is not wrapped
    // in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"favorite_question"}, false, new Callable<List<FavoriteRecord>>() {
      @Override
      public List<FavoriteRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "question_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_time");
          // The list is sized from the cursor's count. An empty table gives an empty list, never
          // null.
          final List<FavoriteRecord> _result = new ArrayList<FavoriteRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteRecord _item = new FavoriteRecord();
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _item.questionId = _cursor.getInt(_cursorIndexOfQuestionId);
            _item.categoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.creationDateTime = _cursor.isNull(_cursorIndexOfCreationDateTime) ? null : _cursor.getString(_cursorIndexOfCreationDateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is kept for every rerun and returned to Room's pool only when the
        // callable is collected.
        _statement.release();
      }
    });
  }
}
