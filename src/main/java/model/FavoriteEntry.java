/*
 * Plain data holder for one favourite word: its word and category ids, its dictionary type and the
 * time it was added.
 */
package model;

import java.time.LocalDateTime;

/** A word favourite: a row of the table word_favorite. */
public class FavoriteEntry {
    /**
     * The constructor does not set id, so it stays 0 until it is assigned elsewhere.
     */
    public int id;
    public int wordId;
    public int categoryId;
    public LocalDateTime creationDateTime;
    public int dictionaryType;

    public FavoriteEntry(int wordId, int categoryId, LocalDateTime creationDateTime, int dictionaryType) {
        this.wordId = wordId;
        this.categoryId = categoryId;
        this.creationDateTime = creationDateTime;
        this.dictionaryType = dictionaryType;
    }
}
