/*
 * Robolectric tests drive MainActivity through the terminology dashboard, a category's word list,
 * the all-words glossary and the terminology and dictionary favourite screens, checking titles,
 * adapter contents and which views are visible. The helpers start the activity and idle the main
 * looper so navigation settles. They open screens through the home card or a drawer item, and they
 * seed favourites through the repository's executor before any screen reads them. Loads and search
 * filters finish asynchronously, so the tests poll with QuestionsTest.waitFor. After each test,
 * closeDatabase clears the shared QuizDatabase instance so the next test opens its own.
 */
package com.garnero.all_about_vitamins.dictionary;

import static com.garnero.all_about_vitamins.short_questions.QuestionsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.SearchView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;
import com.garnero.all_about_vitamins.db.QuizDatabase;
import com.garnero.all_about_vitamins.favorite_words.FavoriteWordsFragment;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dictionary.ui.DictionaryCategory;
import app.dictionary.ui.DictionaryCategoryAdapter;
import app.dictionary.ui.GlossaryAdapter;
import data.InsertFavoriteTask;
import model.FavoriteEntry;
import repository.GlossaryRepository;

/** The terminology and the word bookmarks, then their rules. */
@RunWith(RobolectricTestRunner.class)
public class TerminologyTest {

    @After
    public void closeDatabase() {
        // The static instance outlives a test. Closing it and then nulling it means the next
        // test's activity gets a new database rather than a closed one.
        if (QuizDatabase.instance != null) {
            QuizDatabase.instance.close();
            QuizDatabase.instance = null;
        }
    }

    private static MainActivity start() {
        // setup() runs create, start and resume. Idling afterwards runs the posted navigation and
        // fragment work before the test reads any view.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static MainActivity openTerminology() {
        MainActivity activity = start();
        // The home screen's terminology card navigates to the dictionary dashboard. The idle
        // commits that fragment so the dashboard's RecyclerView can be found.
        activity.findViewById(R.id.cardTerminology).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> terms(List<Glossary> words) {
        // Keeps list order, so callers can compare against a sorted copy to check ordering.
        return words.stream().map(Glossary::getTerm).collect(Collectors.toList());
    }

    /** Stores favourites as the word lists' toggle does: word id, category and type. */
    private static void favourite(MainActivity activity, int... wordCategoryType) throws Exception {
        GlossaryRepository repository = new GlossaryRepository(activity.getApplication());
        // Arguments come in triples of word id, category id and dictionary type. For example (1,
        // 1, 1, 4, 2, 1) stores word 1 of category 1 and word 4 of category 2, both of type 1. A
        // trailing partial triple makes the index i + 1 or i + 2 throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < wordCategoryType.length; i += 3) {
            repository.favoriteExecutor.executor.execute(new InsertFavoriteTask(repository.favoriteExecutor,
                    new FavoriteEntry(wordCategoryType[i], wordCategoryType[i + 1], LocalDateTime.now(), wordCategoryType[i + 2])));
        }
        // The empty task is queued on the same executor behind the inserts, and get() blocks until
        // it has run, so the screen opened next reads favourites only after that point.
        repository.favoriteExecutor.executor.submit(() -> { }).get();
    }

    private static FavoriteWordsFragment bookmarks(MainActivity activity, int drawerItem) throws Exception {
        // The drawer is opened without animation and the menu item is triggered directly, as a tap
        // would; idling then commits the navigation.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.navigationView.getMenu().performIdentifierAction(drawerItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        FavoriteWordsFragment fragment = (FavoriteWordsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        // The progress bar going to GONE marks the end of the fragment's load. waitFor asserts on
        // timeout, so a load that never finishes fails here instead of returning a half-built
        // screen.
        waitFor(() -> fragment.binding.progressBar.getVisibility() == View.GONE);
        return fragment;
    }

    @Test
    public void categoryRowsPastTheThirdOpenOnlineToTheirSortedTermsAndAllWordsOpensTheGlossary() throws Exception {
        MainActivity activity = openTerminology();
        assertEquals("Terminology", activity.toolbar.getTitle().toString());
        RecyclerView rows = activity.findViewById(R.id.recyclerViewDictionaryDashboard);
        // The row at index 3 is captured before navigating so its name and id can later be
        // compared with the detail screen's title and words.
        DictionaryCategory fourth = ((DictionaryCategoryAdapter) rows.getAdapter()).visibleCategories.get(3);

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = manager.getActiveNetworkInfo();
        // With no active network, a click on this row leaves the destination on the dashboard. The
        // saved info is restored before the second click, which then navigates.
        shadowOf(manager).setActiveNetworkInfo(null);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.dictionaryDashboardFragment, activity.navController.getCurrentDestination().getId());

        shadowOf(manager).setActiveNetworkInfo(online);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(fourth.name, activity.toolbar.getTitle().toString());
        RecyclerView list = activity.findViewById(R.id.recyclerViewDictionarySpecificCategory);
        // The detail list gets its adapter only after the words load, so reading it earlier would
        // give null.
        waitFor(() -> list.getAdapter() != null);
        GlossaryAdapter adapter = (GlossaryAdapter) list.getAdapter();
        List<String> shown = terms(adapter.items);
        // Comparing with a sorted copy checks that terms arrive in ascending String order. The
        // category holds three words, and each one carries the row's category id.
        assertEquals(shown.stream().sorted().collect(Collectors.toList()), shown);
        assertEquals(3, shown.size());
        assertTrue(adapter.items.stream().allMatch(word -> word.getCategoryId() == fourth.id));

        // favourite toggle, then search
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the heart on the first row adds one key to the adapter's favoriteKeys.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgDicFavWord).performClick();
        assertEquals(1, adapter.favoriteKeys.size());
        // The current detail fragment is fetched only to reach its SearchView.
        DictionaryCategoryDetailFragment detail = (DictionaryCategoryDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
        SearchView search = detail.searchView;
        // The query is the first four characters of the second term, and the filter is expected to
        // narrow the list to that single word. Passing false changes the text without submitting
        // it.
        search.setQuery(shown.get(1).substring(0, 4), false);
        waitFor(() -> adapter.items.size() == 1);
        assertEquals(shown.get(1), adapter.items.get(0).getTerm());

        // Back returns to the dashboard, whose All words link opens the glossary. The glossary's
        // terms are sorted before comparing because only its contents are asserted here.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tvDictionaryAllWords).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.glossaryFragment, activity.navController.getCurrentDestination().getId());
        RecyclerView letterA = activity.findViewById(R.id.recycler_glossary);
        waitFor(() -> letterA.getAdapter() != null);
        assertEquals(List.of("Albumin carrier", "Amylase gate", "Ascorbic shield"),
                terms(((GlossaryAdapter) letterA.getAdapter()).items).stream().sorted().collect(Collectors.toList()));
    }

    @Test
    public void bookmarksListTheirFavouritesSortedByTermAndSearchable() throws Exception {
        MainActivity activity = start();
        // terminology words 1 "Retinol pool" and 2 "Calciferol dawn" (category 1), 4 "Zinc spark" (category 2)
        favourite(activity, 1, 1, 1, 4, 2, 1, 2, 1, 1);
        FavoriteWordsFragment fragment = bookmarks(activity, R.id.terminologyBookmarks);
        assertEquals("Terminology Favorites", activity.toolbar.getTitle().toString());
        GlossaryAdapter adapter = (GlossaryAdapter) fragment.binding.recyclerView.getAdapter();
        assertEquals(List.of("Calciferol dawn", "Retinol pool", "Zinc spark"), terms(adapter.items));

        fragment.searchView.setQuery("zin", false);
        waitFor(() -> adapter.items.size() == 1);
        assertEquals("Zinc spark", adapter.items.get(0).getTerm());
    }

    @Test
    public void dashboardListsAtMostTwelveOfItsCategories() {
        MainActivity activity = openTerminology();
        RecyclerView rows = activity.findViewById(R.id.recyclerViewDictionaryDashboard);
        List<DictionaryCategory> shown = ((DictionaryCategoryAdapter) rows.getAdapter()).visibleCategories;
        // the asset holds 14 categories
        assertEquals(12, shown.size());
        assertEquals(12, shown.stream().map(category -> category.id).distinct().count());
    }

    @Test
    public void sortModesOrderByTermByFavouriteOrderAndItsReverse() throws Exception {
        MainActivity activity = start();
        // favourites in this order: "Retinol pool", "Zinc spark", "Calciferol dawn"
        favourite(activity, 1, 1, 1, 4, 2, 1, 2, 1, 1);
        FavoriteWordsFragment fragment = bookmarks(activity, R.id.terminologyBookmarks);
        assertEquals(List.of("Calciferol dawn", "Retinol pool", "Zinc spark"), terms(fragment.visibleWords));

        // Mode 2 lists the favourites in the order they were stored and mode 3 reverses it, while
        // the default load sorts by term. Each reload shows the progress bar until it finishes.
        fragment.loadWords(2);
        waitFor(() -> fragment.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(List.of("Retinol pool", "Zinc spark", "Calciferol dawn"), terms(fragment.visibleWords));

        fragment.loadWords(3);
        waitFor(() -> fragment.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(List.of("Calciferol dawn", "Zinc spark", "Retinol pool"), terms(fragment.visibleWords));
    }

    @Test
    public void eachModeListsOnlyItsOwnFavouritesAndShowsTheEmptyViewWithoutAny() throws Exception {
        MainActivity activity = start();
        // dictionary favourites only: word 1 of letter b, then word 1 of letter a
        favourite(activity, 1, 2, 2, 1, 1, 2);
        FavoriteWordsFragment terminology = bookmarks(activity, R.id.terminologyBookmarks);
        assertEquals(View.VISIBLE, terminology.binding.emptyView.getVisibility());
        assertEquals(View.GONE, terminology.binding.recyclerView.getVisibility());
        assertEquals(0, terminology.visibleWords.size());

        FavoriteWordsFragment dictionary = bookmarks(activity, R.id.dictionaryBookmarks);
        assertEquals("Dictionary Favorites", activity.toolbar.getTitle().toString());
        assertEquals(View.GONE, dictionary.binding.emptyView.getVisibility());
        List<String> shown = terms(dictionary.visibleWords);
        assertEquals(2, shown.size());
        assertEquals(shown.stream().sorted().collect(Collectors.toList()), shown);
        assertTrue(dictionary.visibleWords.stream().allMatch(word -> word.getDictionaryType() == 2));
    }
}
