/*
 * Runs the word-favourite queries against Room. insert writes an entry's fields through an
 * insertion adapter, and delete binds word, category and dictionary type into a reused statement;
 * both run inside a transaction. getFavorites returns LiveData that rereads the rows of one
 * dictionary type whenever word_favorite changes, parsing the stored time text back into
 * LocalDateTime.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.FavoriteEntry;

public final class WordFavoriteDao_Impl implements WordFavoriteDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteEntry> __insertionAdapterOfFavoriteEntry;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public WordFavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEntry = new EntityInsertionAdapter<FavoriteEntry>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new row id. For example, id
        // 0 gets the next id and id 5 is stored as 5. OR ABORT makes an id already taken fail the
        // insert.
        return "INSERT OR ABORT INTO `word_favorite` (`id`,`word_id`,`category_id`,`creation_date_time`,`dictionary_type`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteEntry value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.wordId);
        stmt.bindLong(3, value.categoryId);
        // A null time is bound as SQL NULL, because bindString does not accept null.
        if (value.creationDateTime == null) {
          stmt.bindNull(4);
        } else {
          // The time is stored as LocalDateTime.toString text, which LocalDateTime.parse reads
          // back in getFavorites.
          stmt.bindString(4, value.creationDateTime.toString());
        }
        stmt.bindLong(5, value.dictionaryType);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM word_favorite WHERE word_id = ? AND category_id = ? AND dictionary_type = ?";
      }
    };
  }

  @Override
  public void insert(final FavoriteEntry entry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
      __insertionAdapterOfFavoriteEntry.insert(entry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int wordId, final int categoryId, final int dictionaryType) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindLong(1, wordId);
    _stmt.bindLong(2, categoryId);
    _stmt.bindLong(3, dictionaryType);
    __db.beginTransaction();
    try {
      // Removes all rows matching all three values. No match is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public LiveData<List<FavoriteEntry>> getFavorites(final int dictionaryType) {
    final String _sql = "SELECT * FROM word_favorite WHERE dictionary_type = ?";
    // The single argument is bound once, and that bound statement is reused on every rerun of the
    // LiveData query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, dictionaryType);
    return __db.getInvalidationTracker().createLiveData(new String[] {"word_favorite"}, false, new Callable<List<FavoriteEntry>>() {
      @Override
      public List<FavoriteEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "word_id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCreationDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "creation_date_time");
          final int _cursorIndexOfDictionaryType = CursorUtil.getColumnIndexOrThrow(_cursor, "dictionary_type");
          final List<FavoriteEntry> _result = new ArrayList<FavoriteEntry>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A null column stays null. Non-null text must be in ISO local date-time form, or
            // parse throws DateTimeParseException and the read fails.
            final LocalDateTime _tmpCreationDateTime = _cursor.isNull(_cursorIndexOfCreationDateTime) ? null : LocalDateTime.parse(_cursor.getString(_cursorIndexOfCreationDateTime));
            final FavoriteEntry _item = new FavoriteEntry(_cursor.getInt(_cursorIndexOfWordId), _cursor.getInt(_cursorIndexOfCategoryId), _tmpCreationDateTime, _cursor.getInt(_cursorIndexOfDictionaryType));
            // The id is set after construction because the constructor takes only the other four
            // columns.
            _item.id = _cursor.getInt(_cursorIndexOfId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when the callable is collected, since every rerun
        // needs it.
        _statement.release();
      }
    });
  }
}
