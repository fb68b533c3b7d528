package app.data;

import android.app.Application;

import com.garnero.all_about_vitamins.db.QuizDatabase;

import dao.FavoriteQuestionDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The favourite questions' DAO and the executor their writes run on. */
public class FavoritesRepository {
    public FavoriteQuestionDao dao;
    public ExecutorService executor;

    public FavoritesRepository(Application application) {
        dao = QuizDatabase.getInstance(application).getFavoriteDao();
        executor = Executors.newSingleThreadExecutor();
    }
}
