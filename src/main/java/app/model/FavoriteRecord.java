package app.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.time.LocalDateTime;

/** A favourite question: table favorite_question. */
@Entity(tableName = "favorite_question")
public class FavoriteRecord {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "question_id")
    public int questionId;

    @ColumnInfo(name = "category_id")
    public int categoryId;

    @ColumnInfo(name = "creation_date_time")
    public String creationDateTime;

    public FavoriteRecord() {
    }

    @Ignore
    public FavoriteRecord(int questionId, int categoryId, LocalDateTime creationDateTime) {
        this.questionId = questionId;
        this.categoryId = categoryId;
        // Stores the time as its toString text, and a null time throws NullPointerException.
        this.creationDateTime = creationDateTime.toString();
    }
}
