package repository;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import data.FavoriteExecutor;
import model.FavoriteEntry;

/** The word favourites of one screen. */
public class GlossaryRepository extends AndroidViewModel {
    public FavoriteExecutor favoriteExecutor;
    public LiveData<List<FavoriteEntry>> favorites;

    public GlossaryRepository(Application application) {
        super(application);
        favoriteExecutor = new FavoriteExecutor(application);
    }

    /** A load other than 0 loads the favourites of the type; 0 returns the LiveData loaded last. */
    public LiveData<List<FavoriteEntry>> getFavorites(int load, int type) {
        if (load != 0) {
            favorites = favoriteExecutor.dao.getFavorites(type);
        }
        return favorites;
    }

    public void deleteFavorite(int wordId, int categoryId, int type) {
        favoriteExecutor.executor.execute(() -> favoriteExecutor.dao.delete(wordId, categoryId, type));
    }
}
