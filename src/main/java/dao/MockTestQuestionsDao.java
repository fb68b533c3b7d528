/*
 * Room DAO that declares no queries and so offers no database operations.
 */
package dao;

import androidx.room.Dao;

@Dao
public interface MockTestQuestionsDao {
}
