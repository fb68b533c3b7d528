/*
 * Observes, adds and deletes word favourites. Reads and deletes are scoped by dictionary type.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import model.FavoriteEntry;

public interface WordFavoriteDao {
    LiveData<List<FavoriteEntry>> getFavorites(int dictionaryType);

    void insert(FavoriteEntry entry);

    void delete(int wordId, int categoryId, int dictionaryType);
}
