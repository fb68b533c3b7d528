package com.garnero.all_about_vitamins.short_questions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garnero.all_about_vitamins.db.QuizDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import app.data.DeleteFavoriteTask;
import app.data.FavoritesRepository;
import app.data.InsertFavoriteTask;
import app.model.FavoriteRecord;

@RunWith(RobolectricTestRunner.class)
public class QuestionRulesTest {

    @After
    public void closeDatabase() {
        QuizDatabase.instance.close();
        QuizDatabase.instance = null;
    }

    @Test
    public void aFavouriteStoredTwiceIsKeptOnceAndDeletedByQuestionAndCategory() throws Exception {
        FavoritesRepository repository = new FavoritesRepository(RuntimeEnvironment.getApplication());
        FavoriteRecord record = new FavoriteRecord(2, 3, LocalDateTime.now());
        repository.executor.execute(new InsertFavoriteTask(repository, record));
        repository.executor.execute(new InsertFavoriteTask(repository, record));
        repository.executor.execute(new InsertFavoriteTask(repository, new FavoriteRecord(3, 2, LocalDateTime.now())));
        assertEquals(2, stored(repository).size());

        repository.executor.execute(new DeleteFavoriteTask(repository, 2, 3));
        List<FavoriteRecord> left = stored(repository);
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).questionId);
        assertEquals(2, left.get(0).categoryId);
    }

    /** Waits for the executor's writes, then for the favourites LiveData's first value. */
    static List<FavoriteRecord> stored(FavoritesRepository repository) throws Exception {
        repository.executor.submit(() -> { }).get();
        LiveData<List<FavoriteRecord>> all = repository.dao.getAll();
        List<List<FavoriteRecord>> values = new ArrayList<>();
        all.observeForever(values::add);
        for (int i = 0; i < 500 && values.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return values.get(0);
    }
}
