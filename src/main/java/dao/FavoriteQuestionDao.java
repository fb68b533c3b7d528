/*
 * Declares Room queries for favourite questions: observe all rows, add a question and category
 * pair, or remove that pair.
 */
package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import app.model.FavoriteRecord;

import java.util.List;

@Dao
public interface FavoriteQuestionDao {
    /**
     * There is no ORDER BY, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM favorite_question")
    LiveData<List<FavoriteRecord>> getAll();

    /** A question already stored in that category is not stored again. */
    @Query("INSERT INTO favorite_question (question_id, category_id, creation_date_time) "
            + "SELECT :questionId, :categoryId, :creationDateTime WHERE NOT EXISTS "
            + "(SELECT 1 FROM favorite_question WHERE question_id = :questionId AND category_id = :categoryId)")
    void insert(int questionId, int categoryId, String creationDateTime);

    /**
     * Removes every row of the pair, including duplicates if any exist.
     */
    @Query("DELETE FROM favorite_question WHERE question_id = :questionId AND category_id = :categoryId")
    void delete(int questionId, int categoryId);
}
