package app.data;

import android.app.Application;

import com.garnero.all_about_vitamins.db.QuizDatabase;

import dao.FavoriteQuestionDao;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The favourite questions' DAO and the executor their writes run on. */
public class FavoritesRepository {
    /** One writer thread for the process: every screen's repository hands its writes to it. */
    private static final ExecutorService WRITES = Executors.newSingleThreadExecutor();

    public FavoriteQuestionDao dao;
    public ExecutorService executor;

    public FavoritesRepository(Application application) {
        dao = QuizDatabase.getInstance(application).getFavoriteDao();
        executor = WRITES;
    }
}
