/*
 * Implements the empty QuizDao and keeps only the database reference passed in.
 */
package dao;

import androidx.room.RoomDatabase;

public final class QuizDao_Impl implements QuizDao {
  private final RoomDatabase __db;

  public QuizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
