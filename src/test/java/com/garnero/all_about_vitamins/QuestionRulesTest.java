/*
 * Checks rules behind short questions and their favourites, using QuestionsTest's helpers to start
 * MainActivity, find the current screen, tap list rows and wait on background work. One test
 * compares the two key shapes built from a FavoriteRecord: the chapter adapter's map and the
 * all-favourites predicate. The others cover an unopenable question file, duplicate inserts and
 * ordered deletion in FavoritesRepository, and chapters past the third needing a network. After
 * every test the static QuizDatabase instance is closed and cleared.
 */
package com.garnero.all_about_vitamins;

import static com.garnero.all_about_vitamins.short_questions.QuestionsTest.current;
import static com.garnero.all_about_vitamins.short_questions.QuestionsTest.openFromDrawer;
import static com.garnero.all_about_vitamins.short_questions.QuestionsTest.row;
import static com.garnero.all_about_vitamins.short_questions.QuestionsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import android.widget.FrameLayout;

import com.garnero.all_about_vitamins.db.QuizDatabase;
import com.garnero.all_about_vitamins.short_questions.QuestionsTest;
import com.garnero.all_about_vitamins.short_questions.ShortQuestion;
import com.garnero.all_about_vitamins.short_questions.ShortQuestionsCategoryFragment;
import com.garnero.all_about_vitamins.short_questions.ShortQuestionsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.data.DeleteFavoriteTask;
import app.data.FavoritesRepository;
import app.data.InsertFavoriteTask;
import app.model.FavoriteRecord;
import app.questions.QuestionValueMapper;
import app.questions.QuestionKeyMapper;
import app.questions.FavoriteKeyMapper;
import app.questions.FavoriteQuestionPredicate;
import app.questions.FavoriteValueMapper;
import app.questions.ShortQuestionAdapter;

@RunWith(RobolectricTestRunner.class)
public class QuestionRulesTest {

    @After
    public void closeDatabase() {
        // The instance is static and outlives a test, so clearing it makes the next test open its
        // own database instead of the one closed here.
        if (QuizDatabase.instance != null) {
            QuizDatabase.instance.close();
            QuizDatabase.instance = null;
        }
    }

    @Test
    public void favouriteKeysAreQuestionThenCategoryForAChapterAndCategoryThenQuestionForAllFavourites() throws Exception {
        // Both questions use the numbers 2 and 3, the second in reverse order, so only a key that
        // keeps the order tells them apart.
        FavoriteRecord record = new FavoriteRecord(2, 3, LocalDateTime.now());
        ShortQuestion favourite = AssetSealer.question(2, 3, "Favourite?", "Yes");
        ShortQuestion swapped = AssetSealer.question(3, 2, "Favourite?", "No");

        // toMap throws on a duplicate key; a single record cannot produce one.
        Map chapterKeys = (Map) List.of(record).stream()
                .collect(Collectors.toMap(QuestionKeyMapper.INSTANCE, QuestionValueMapper.INSTANCE));
        ShortQuestionAdapter adapter = new ShortQuestionAdapter(new ArrayList<>(Arrays.asList(favourite, swapped)),
                null, chapterKeys);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Binding each row looks its question up in chapterKeys and sets the favourite flag: 1 for
        // the matching order, 0 for the swapped one.
        for (int i = 0; i < 2; i++) {
            adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), i);
        }
        assertEquals(1, favourite.getFavorite());
        assertEquals(0, swapped.getFavorite());

        // The same record through the all-favourites mappers builds its key in the other order,
        // and the predicate still accepts only the question holding 2 and 3 in the record's order.
        Map allKeys = (Map) List.of(record).stream()
                .collect(Collectors.toMap(FavoriteKeyMapper.INSTANCE, FavoriteValueMapper.INSTANCE));
        assertTrue(new FavoriteQuestionPredicate(allKeys).test(favourite));
        assertFalse(new FavoriteQuestionPredicate(allKeys).test(swapped));
    }

    @Test
    public void aQuestionFileThatFailsToOpenLeavesTheListEmpty() {
        MainActivity activity = new QuestionsTest().start();
        // Goes straight to the questions screen; the adapter is still created, and with no
        // readable file it holds no items.
        activity.navController.navigate(R.id.shortQuestionsFragment);
        ShortQuestionsFragment fragment = (ShortQuestionsFragment) current(activity);
        waitFor(() -> fragment.adapter != null);
        assertEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void aFavouriteStoredTwiceIsKeptOnceAndDeletedByQuestionAndCategory() throws Exception {
        FavoritesRepository repository = new FavoritesRepository(RuntimeEnvironment.getApplication());
        FavoriteRecord record = new FavoriteRecord(2, 3, LocalDateTime.now());
        // The second insert of the same record adds no row, while the record with 3 and 2 counts
        // as different, giving two.
        repository.executor.execute(new InsertFavoriteTask(repository, record));
        repository.executor.execute(new InsertFavoriteTask(repository, record));
        repository.executor.execute(new InsertFavoriteTask(repository, new FavoriteRecord(3, 2, LocalDateTime.now())));
        assertEquals(2, stored(repository).size());

        // Deletion matches both ids in their places, so the record with the swapped pair survives.
        repository.executor.execute(new DeleteFavoriteTask(repository, 2, 3));
        List<FavoriteRecord> left = stored(repository);
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).questionId);
        assertEquals(2, left.get(0).categoryId);
    }

    @Test
    public void chaptersPastTheThirdOpenOnlyOnline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline; row positions are zero-based, so row 3 is the
        // fourth chapter and row 2 the third.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = new QuestionsTest().start();
        openFromDrawer(activity, R.id.shortQuestionsCategoryFragment);
        ShortQuestionsCategoryFragment chapters = (ShortQuestionsCategoryFragment) current(activity);
        row(chapters.binding.recyclerView, 3).performClick();
        // Offline, the tap on the fourth chapter leaves the chapter list current while the third
        // still opens.
        assertEquals(R.id.shortQuestionsCategoryFragment, activity.navController.getCurrentDestination().getId());
        row(chapters.binding.recyclerView, 2).performClick();
        assertEquals(R.id.shortQuestionsFragment, activity.navController.getCurrentDestination().getId());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        activity.navController.popBackStack();
        // The chapter screen is looked up again after popping back instead of reusing chapters, so
        // the row comes from the list now shown.
        ShortQuestionsCategoryFragment again = (ShortQuestionsCategoryFragment) current(activity);
        row(again.binding.recyclerView, 3).performClick();
        assertEquals(R.id.shortQuestionsFragment, activity.navController.getCurrentDestination().getId());
    }

    /** Waits for the executor's writes, then for the favourites LiveData's first value. */
    static List<FavoriteRecord> stored(FavoritesRepository repository) throws Exception {
        // Waiting on an empty task acts as a barrier for the earlier writes when the executor runs
        // tasks in submission order; get() blocks until it has run.
        repository.executor.submit(() -> { }).get();
        LiveData<List<FavoriteRecord>> all = repository.dao.getAll();
        List<List<FavoriteRecord>> values = new ArrayList<>();
        // observeForever needs no lifecycle owner; the first list arrives later, hence the wait,
        // and only that first list is returned.
        all.observeForever(values::add);
        waitFor(() -> !values.isEmpty());
        return values.get(0);
    }
}
