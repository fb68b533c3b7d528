package app.questions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import app.data.FavoritesRepository;
import app.model.FavoriteRecord;

import java.util.List;

public class QuestionsViewModel extends AndroidViewModel {
    public FavoritesRepository repository;

    public LiveData<List<FavoriteRecord>> favorites;


    public QuestionsViewModel(@NonNull Application application) {
        super(application);
        repository = new FavoritesRepository(application);
    }

    /**
     * Only mode 1 loads from the dao. Any other value returns the previously loaded LiveData, or
     * null if nothing has been loaded yet.
     */
    public LiveData<List<FavoriteRecord>> loadFavorites(int mode) {
        if (mode == 1) {
            favorites = repository.dao.getAll();
        }
        return favorites;
    }


}
