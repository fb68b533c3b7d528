package data;

import android.app.Application;

import com.garnero.all_about_vitamins.db.QuizDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dao.WordFavoriteDao;

/** The word favourites' DAO and the executor that their writes run on. */
public class FavoriteExecutor {
    /** One writer thread for the process: every screen's store hands its writes to it. */
    private static final ExecutorService WRITES = Executors.newSingleThreadExecutor();

    public WordFavoriteDao dao;
    public ExecutorService executor = WRITES;

    public FavoriteExecutor(Application application) {
        dao = QuizDatabase.getInstance(application).getWordFavoriteDao();
    }
}
