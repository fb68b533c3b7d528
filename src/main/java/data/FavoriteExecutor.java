package data;

import android.app.Application;

import com.garnero.all_about_vitamins.db.QuizDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dao.WordFavoriteDao;

/** The word favourites' DAO and the executor that their writes run on. */
public class FavoriteExecutor {
    public WordFavoriteDao dao;
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public FavoriteExecutor(Application application) {
        dao = QuizDatabase.getInstance(application).getWordFavoriteDao();
    }
}
