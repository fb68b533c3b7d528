/*
 * Robolectric tests for the short-questions screens. They cover the chapter list with search
 * highlighting, a chapter's questions with a favourite heart that survives activity recreation,
 * the favourites dashboard with its all and per-chapter lists, and the empty views. start keeps
 * the ActivityController in a field so a test can recreate the activity. store seeds
 * FavoriteRecord rows before any screen opens, and openFromDrawer and current navigate and fetch
 * the shown fragment. row lays out a list so its view holders exist, and waitFor polls the main
 * looper; TerminologyTest reuses waitFor.
 */
package com.garnero.all_about_vitamins.short_questions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;
import com.garnero.all_about_vitamins.db.QuizDatabase;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDateTime;
import java.util.function.BooleanSupplier;

import app.data.FavoritesRepository;
import app.data.InsertFavoriteTask;
import app.model.FavoriteRecord;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * Set by start and read when a test calls recreate. It refers to whichever activity start
     * built most recently.
     */
    ActivityController<MainActivity> controller;

    @After
    public void closeDatabase() {
        if (QuizDatabase.instance != null) {
            QuizDatabase.instance.close();
            QuizDatabase.instance = null;
        }
    }

    @Test
    public void drawerOpensTheNineChaptersAndSearchFiltersAndHighlights() {
        MainActivity activity = start();
        openFromDrawer(activity, R.id.shortQuestionsCategoryFragment);
        ShortQuestionsCategoryFragment fragment = (ShortQuestionsCategoryFragment) current(activity);
        assertEquals("Q&A Categories", activity.toolbar.getTitle().toString());
        assertEquals(9, fragment.binding.recyclerView.getAdapter().getItemCount());

        // "vitamin" leaves 4 of the 9 chapters. The first row's title carries exactly one
        // ForegroundColorSpan, which marks the matched text.
        fragment.searchView.setQuery("vitamin", false);
        waitFor(() -> fragment.adapter.getItemCount() == 4);
        TextView title = row(fragment.binding.recyclerView, 0).findViewById(R.id.tv_short_question_category);
        Spanned text = (Spanned) title.getText();
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void aChapterListsItsQuestionsSearchableAndTheHeartIsKeptAcrossARestart() throws Exception {
        MainActivity activity = start();
        openFromDrawer(activity, R.id.shortQuestionsCategoryFragment);
        RecyclerView chapters = ((ShortQuestionsCategoryFragment) current(activity)).binding.recyclerView;
        // Row 1 opens the second chapter, with 3 questions. "fortified" narrows them to 2, and
        // clearing the query brings back all 3.
        row(chapters, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShortQuestionsFragment fragment = (ShortQuestionsFragment) current(activity);
        assertEquals("Enriched and Fortified Foods", activity.toolbar.getTitle().toString());
        waitFor(() -> fragment.adapter != null);
        assertEquals(3, fragment.adapter.getItemCount());

        fragment.searchView.setQuery("fortified", false);
        waitFor(() -> fragment.adapter.getItemCount() == 2);
        fragment.searchView.setQuery("", false);
        waitFor(() -> fragment.adapter.getItemCount() == 3);

        row(fragment.binding.recyclerViewShortQuestions, 0).findViewById(R.id.favorite_button).performClick();
        // Blocking on an empty task queued on the repository's executor comes before recreate, so
        // the restarted fragment reads the stored favourite.
        fragment.viewModel.repository.executor.submit(() -> { }).get();
        controller.recreate();
        ShortQuestionsFragment restarted = (ShortQuestionsFragment) current(controller.get());
        // The restarted fragment loads its adapter and favourite keys asynchronously, so the heart
        // is read only once the key is present.
        waitFor(() -> restarted.adapter != null && restarted.favoriteIds.containsKey("1:2"));
        ImageView heart = row(restarted.binding.recyclerViewShortQuestions, 0).findViewById(R.id.favorite_button);
        assertEquals(R.drawable.ic_favorite_filled, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // The second tap clears the heart and favoriteIds at once, before the delete reaches the
        // database.
        heart.performClick();
        assertEquals(R.drawable.ic_favorite_empty, shadowOf(heart.getDrawable()).getCreatedFromResId());
        assertTrue(restarted.favoriteIds.isEmpty());
        // the delete ends before @After closes the database
        restarted.viewModel.repository.executor.submit(() -> { }).get();
    }

    @Test
    public void favouritesDashboardOpensAllFavouritesAndThoseOfAChapter() throws Exception {
        // Three favourites are seeded before the activity starts. They fall into two chapters,
        // which is why the category-wise list shows 2 rows.
        store(new FavoriteRecord(2, 3, LocalDateTime.now()), new FavoriteRecord(3, 3, LocalDateTime.now()),
                new FavoriteRecord(1, 8, LocalDateTime.now()));
        MainActivity activity = start();
        openFromDrawer(activity, R.id.favoriteQuestionsDashboardFragment);
        ((FavoriteQuestionsDashboardFragment) current(activity)).binding.buttonFavoriteQsAll.performClick();
        FavoriteQuestionsAllFragment all = (FavoriteQuestionsAllFragment) current(activity);
        waitFor(() -> all.adapter != null);
        assertEquals(3, all.adapter.getItemCount());
        assertEquals(View.GONE, all.binding.progressBar.getVisibility());

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((FavoriteQuestionsDashboardFragment) current(activity)).binding.buttonCategoryWiseFavoriteQs.performClick();
        ShortQuestionsCategoryFragment categories = (ShortQuestionsCategoryFragment) current(activity);
        waitFor(() -> categories.adapter != null);
        assertEquals("Favorite Q&A Categories", activity.toolbar.getTitle().toString());
        assertEquals(2, categories.adapter.getItemCount());
        // Row 1 of the favourite chapters is the Vitamins chapter, which holds one of the seeded
        // favourites.
        row(categories.binding.recyclerView, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteQuestionsCategorywiseFragment chapter = (FavoriteQuestionsCategorywiseFragment) current(activity);
        assertEquals("Vitamins", activity.toolbar.getTitle().toString());
        waitFor(() -> chapter.adapter != null);
        assertEquals(1, chapter.adapter.getItemCount());
        assertEquals("Which vitamins dissolve in fat?", chapter.favoriteQuestions.get(0).getQuestionText());
    }

    @Test
    public void withoutFavouritesEachListShowsItsEmptyView() {
        MainActivity activity = start();
        openFromDrawer(activity, R.id.favoriteQuestionsDashboardFragment);
        ((FavoriteQuestionsDashboardFragment) current(activity)).binding.buttonFavoriteQsAll.performClick();
        FavoriteQuestionsAllFragment all = (FavoriteQuestionsAllFragment) current(activity);
        // With no stored favourites, the all-favourites list ends with its empty view visible and
        // its RecyclerView gone.
        waitFor(() -> all.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, all.binding.recyclerView.getVisibility());

        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ((FavoriteQuestionsDashboardFragment) current(activity)).binding.buttonCategoryWiseFavoriteQs.performClick();
        ShortQuestionsCategoryFragment categories = (ShortQuestionsCategoryFragment) current(activity);
        waitFor(() -> categories.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, categories.binding.recyclerView.getVisibility());
        // no chapter list has been built to filter
        categories.searchView.setQuery("vit", false);
    }

    public MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class);
        // The fake update manager is put in after build and before setup, so it is in place when
        // the lifecycle callbacks run.
        controller.get().appUpdateManager = new FakeAppUpdateManager(controller.get());
        controller.setup();
        return controller.get();
    }

    static FavoritesRepository store(FavoriteRecord... records) throws Exception {
        // Static, and it needs no activity, so it can seed rows before start. The empty task
        // submitted at the end blocks until the queued inserts ahead of it have run.
        FavoritesRepository repository = new FavoritesRepository(
                org.robolectric.RuntimeEnvironment.getApplication());
        for (FavoriteRecord record : records) {
            repository.executor.execute(new InsertFavoriteTask(repository, record));
        }
        repository.executor.submit(() -> { }).get();
        return repository;
    }

    public static void openFromDrawer(MainActivity activity, int item) {
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.navigationView.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Fragment current(MainActivity activity) {
        // Idling first commits pending transactions. The nav host's primary navigation fragment is
        // the destination now on screen.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static View row(RecyclerView list, int position) {
        // Measuring with 0 (UNSPECIFIED) and laying out at 1000 by 4000 makes the RecyclerView
        // bind rows. Without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Idles the main looper until the condition holds: filters, loaders and Room work elsewhere. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked before each round, so one that already holds returns at once.
        // Otherwise it runs up to 500 rounds of 10 ms, about five seconds, and the final
        // assertTrue fails the test if the condition never held. An interrupt is rethrown as an
        // AssertionError.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
