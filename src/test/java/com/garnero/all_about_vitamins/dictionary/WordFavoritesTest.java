/*
 * Robolectric test of the favourite-word store at repository level. Entries are inserted on the
 * repository's executor, read back through getFavorites LiveData, turned into lookup maps by two
 * pairs of mapper functions, and then one is deleted. The await helper connects the executor and
 * the main looper so each read sees the queued writes.
 */
package com.garnero.all_about_vitamins.dictionary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.garnero.all_about_vitamins.db.QuizDatabase;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dictionary.ui.FavoriteIdMapper;
import app.dictionary.ui.FavoriteKeyMapper;
import app.dictionary.ui.WordFavoriteIdFunction;
import app.dictionary.ui.WordFavoriteKeyFunction;
import data.InsertFavoriteTask;
import model.FavoriteEntry;
import repository.GlossaryRepository;

@RunWith(RobolectricTestRunner.class)
public class WordFavoritesTest {

    @After
    public void closeDatabase() {
        if (QuizDatabase.instance != null) {
            QuizDatabase.instance.close();
            QuizDatabase.instance = null;
        }
    }

    /** Waits for the repository's executor, then for the LiveData's query to reach the main thread. */
    static <T> T await(GlossaryRepository repository, LiveData<T> data) throws Exception {
        // The empty task is queued behind any earlier inserts, and get() blocks until it has run,
        // before observation starts.
        repository.favoriteExecutor.executor.submit(() -> { }).get();
        // A one-element array lets the lambda store the emitted value. The unchecked cast of
        // Object[] to T[] holds because generics are erased.
        T[] value = (T[]) new Object[1];
        data.observeForever(v -> value[0] = v);
        // The loop runs at most 500 rounds of 10 ms, about five seconds, idling the main looper so
        // LiveData can deliver its value. It returns null if nothing arrives in that time.
        for (int i = 0; i < 500 && value[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return value[0];
    }

    // The map keys are "wordId:categoryId", the form the adapters look up; each type keeps its own.
    @Test
    public void favouritesAreKeyedByWordAndLetterPerType() throws Exception {
        GlossaryRepository repository = new GlossaryRepository(RuntimeEnvironment.getApplication());
        repository.favoriteExecutor.executor.execute(new InsertFavoriteTask(repository.favoriteExecutor,
                new FavoriteEntry(2, 3, LocalDateTime.now(), 2)));
        repository.favoriteExecutor.executor.execute(new InsertFavoriteTask(repository.favoriteExecutor,
                new FavoriteEntry(5, 1, LocalDateTime.now(), 1)));
        // One entry of type 2 (word 2, category 3) and one of type 1 are stored. getFavorites(1,
        // 2) returns only the type 2 entry, so the key set is [2:3].
        List<FavoriteEntry> dictionary = await(repository, repository.getFavorites(1, 2));

        // Both mapper pairs turn the same entries into equal maps. Collectors.toMap throws
        // IllegalStateException if two entries share a key.
        Map<String, Object> searchKeys = (Map<String, Object>) dictionary.stream()
                .collect(Collectors.toMap(WordFavoriteKeyFunction.INSTANCE, WordFavoriteIdFunction.INSTANCE));
        Map<String, Object> letterKeys = (Map<String, Object>) dictionary.stream()
                .collect(Collectors.toMap(FavoriteKeyMapper.INSTANCE, FavoriteIdMapper.INSTANCE));
        assertEquals("[2:3]", searchKeys.keySet().toString());
        assertEquals(searchKeys, letterKeys);

        // Deleting word 2 of category 3, type 2, empties the type 2 list while the type 1 entry
        // remains.
        repository.deleteFavorite(2, 3, 2);
        assertEquals(0, await(repository, repository.getFavorites(1, 2)).size());
        assertEquals(1, await(repository, repository.getFavorites(1, 1)).size());
    }
}
