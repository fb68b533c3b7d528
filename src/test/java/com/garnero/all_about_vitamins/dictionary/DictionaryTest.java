/*
 * Exercises the dictionary screens of MainActivity: @Before starts the activity and opens the
 * dictionary card, and each test then enters search mode or alphabetical mode, or binds an adapter
 * by hand. click() and idle() drain the main looper after every action so navigation and posted
 * work finish before assertions, while waitFor covers loads that end off the main thread. row()
 * lays a RecyclerView out at a fixed size so holders exist, and page() turns the alphabet
 * ViewPager and waits for that letter's child fragment to have its adapter. After each test the
 * static QuizDatabase instance is closed and cleared.
 */
package com.garnero.all_about_vitamins.dictionary;

import static com.garnero.all_about_vitamins.short_questions.QuestionsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;
import com.garnero.all_about_vitamins.db.QuizDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dictionary.ui.DictionaryAllWordsAdapter;
import app.dictionary.ui.DictionaryWordFragment;
import app.dictionary.ui.GlossaryAdapter;
import model.FavoriteEntry;

/** The dictionary's search mode, its word dialog and its alphabetical mode. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains work posted during setup before the first tap.
        idle();
        click(activity.findViewById(R.id.cardDictionary));
    }

    @After
    public void closeDatabase() {
        // Clearing the static instance makes the next test open a fresh database rather than the
        // closed one.
        if (QuizDatabase.instance != null) {
            QuizDatabase.instance.close();
            QuizDatabase.instance = null;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * The nav host's primary navigation fragment is the screen currently shown, which tests cast
     * to the type they expect.
     */
    Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Robolectric does not lay views out by itself, so without this measure and layout pass the
     * list has no holders; findViewHolderForAdapterPosition returns null for a position that does
     * not fit in 1080 by 1920, and this helper then throws.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String term(View row) {
        return ((TextView) row.findViewById(R.id.tv_item_glossary_term)).getText().toString();
    }

    Intent chosen() {
        // Shares go through a chooser whose EXTRA_INTENT carries the shared intent;
        // getNextStartedActivity consumes the started intent, so each share is read once.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    List<FavoriteEntry> stored(repository.GlossaryRepository repository) throws Exception {
        // Reads the stored favourites through the fragment's wordViewModel, passed in as the
        // repository type.
        return WordFavoritesTest.await(repository, repository.getFavorites(1, 2));
    }

    DictionarySearchModeFragment searchMode() throws InterruptedException {
        click(activity.findViewById(R.id.cardViewSearchMode));
        DictionarySearchModeFragment fragment = (DictionarySearchModeFragment) screen();
        // The adapter stays null until the first load of words ends, so the wait guards every
        // later access.
        waitFor(() -> fragment.adapter != null);
        return fragment;
    }

    app.dictionary.ui.GlossaryFragment page(GlossaryFragment alphabet, int position) throws InterruptedException {
        // Passing false turns the page without a smooth scroll. The pager can keep neighbouring
        // pages alive, so children are matched on their "position" argument; the one-element array
        // carries the match out of the lambda, and the last match wins.
        alphabet.binding.viewPager.setCurrentItem(position, false);
        idle();
        app.dictionary.ui.GlossaryFragment[] found = new app.dictionary.ui.GlossaryFragment[1];
        waitFor(() -> {
            for (Fragment child : alphabet.getChildFragmentManager().getFragments()) {
                if (child.getArguments().getInt("position") == position
                        && ((app.dictionary.ui.GlossaryFragment) child).adapter != null) {
                    found[0] = (app.dictionary.ui.GlossaryFragment) child;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void searchModeListsAllWords() throws Exception {
        DictionarySearchModeFragment fragment = searchMode();
        assertEquals("Search Mode", activity.toolbar.getTitle().toString());
        // Search mode starts unfiltered, so all 12 words of the test data are listed and the
        // progress bar is hidden once they are in.
        assertEquals(12, fragment.adapter.getItemCount());
        assertEquals("Amylase", term(row(fragment.binding.recyclerView, 0)));
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
    }

    @Test
    public void searchBoxFiltersAndHighlights() throws Exception {
        DictionarySearchModeFragment fragment = searchMode();
        fragment.searchView.setQuery("VIT", false);
        // Matching ignores case: "VIT" finds 3 terms, and the count changes only once filtering
        // ends.
        waitFor(() -> fragment.adapter.getItemCount() == 3);
        TextView term = row(fragment.binding.recyclerView, 0).findViewById(R.id.tv_item_glossary_term);
        Spanned text = (Spanned) term.getText();
        assertEquals("Ascorbic acid (vitamin C)", text.toString());
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        // the term keeps its own case; only the matching part is yellow
        assertEquals("vit", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
        assertEquals(0xFFFFEB3B, span.getForegroundColor());

        fragment.searchView.setQuery("", false);
        // An empty query brings back the full list of 12.
        waitFor(() -> fragment.adapter.getItemCount() == 12);
    }

    // Found in any case, shown in the term's own case; the raw query, trailing space and all, must match.
    @Test
    public void highlightMarksTheRawQueryInTheTermsCase() {
        List<Glossary> words = new ArrayList<>(List.of(new Glossary(1, "Vitamin C", "", 0, 22, "Vitamins", 2)));
        // Binding directly, without a fragment, isolates the highlighting; currentQuery is read at
        // bind time, so it is set before each bind.
        DictionaryAllWordsAdapter adapter = new DictionaryAllWordsAdapter(words, null, new HashMap<>(), null);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        TextView term = holder.itemView.findViewById(R.id.tv_item_glossary_term);
        // "MIN" against "Vitamin C" matches at "min", so one span covers those three characters.
        adapter.currentQuery = "MIN";
        adapter.onBindViewHolder(holder, 0);
        Spanned text = (Spanned) term.getText();
        ForegroundColorSpan span = text.getSpans(0, text.length(), ForegroundColorSpan.class)[0];
        assertEquals("min", text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());

        // Lowercased, "vitamin c" has nothing after "c", so "min c " with its trailing space finds
        // no match and the text stays plain.
        adapter.currentQuery = "min c ";
        adapter.onBindViewHolder(holder, 0);
        text = (Spanned) term.getText();
        assertEquals("Vitamin C", text.toString());
        assertEquals(0, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
    }

    // A row that showed the placeholder shows the buttons again for an ordinary word.
    @Test
    public void reusedPlaceholderRowGetsItsButtonsBack() {
        // The first word is the placeholder, the second an ordinary word; both adapters get the
        // same two words and the same checks.
        List<Glossary> words = new ArrayList<>(List.of(new Glossary(0, "N/A:", "", 0, 0, "none", 0),
                new Glossary(1, "Biotin", "", 0, 2, "Vitamins", 2)));
        for (RecyclerView.Adapter adapter : List.of(new DictionaryAllWordsAdapter(words, null, new HashMap<>(), null),
                new GlossaryAdapter(words, null, new HashMap<>()))) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            // Binding the placeholder hides the buttons; rebinding the same holder with Biotin
            // must set them visible again, since a holder keeps whatever visibility its last bind
            // left.
            adapter.onBindViewHolder(holder, 0);
            assertEquals(View.GONE, holder.itemView.findViewById(R.id.imgDicShare).getVisibility());
            adapter.onBindViewHolder(holder, 1);
            for (int button : new int[]{R.id.imgDicFavWord, R.id.imgDicShare, R.id.imgTextToSpeech}) {
                assertEquals(View.VISIBLE, holder.itemView.findViewById(button).getVisibility());
            }
        }
    }

    @Test
    public void heartStoresAndRemovesFavourite() throws Exception {
        DictionarySearchModeFragment fragment = searchMode();
        // Row 1 holds word 2 in category 1, and the favourites map is keyed "wordId:categoryId",
        // here "2:1"; a second tap removes both the key and the stored entry.
        View heart = row(fragment.binding.recyclerView, 1).findViewById(R.id.imgDicFavWord);
        click(heart);
        assertTrue(fragment.adapter.favorites.containsKey("2:1"));
        FavoriteEntry entry = stored(fragment.wordViewModel).get(0);
        assertEquals(2, entry.wordId);
        assertEquals(1, entry.categoryId);

        click(heart);
        assertFalse(fragment.adapter.favorites.containsKey("2:1"));
        assertEquals(0, stored(fragment.wordViewModel).size());
    }

    @Test
    public void shareAndSpeakHandOnTheTerm() throws Exception {
        DictionarySearchModeFragment fragment = searchMode();
        View row = row(fragment.binding.recyclerView, 1);
        click(row.findViewById(R.id.imgDicShare));
        // The shared text is the term, a blank line, the description and another blank line;
        // startsWith leaves whatever follows unchecked.
        assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT)
                .startsWith("Ascorbic acid (vitamin C)\n\nA water-soluble vitamin found in fruit.\n\n"));

        // Cutting "Ascorbic acid (vitamin C)" at the bracket keeps the space before it, giving
        // "Ascorbic acid ".
        click(row.findViewById(R.id.imgTextToSpeech));
        // the spoken text stops before the first bracket
        assertEquals("Ascorbic acid ", shadowOf(activity.textToSpeech).getLastSpokenText());
    }

    @Test
    public void tapOpensWordDialogOnlyOnline() throws Exception {
        DictionarySearchModeFragment fragment = searchMode();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline the tap opens no dialog; with a connected Wi-Fi network the same row opens
        // DictionaryWordFragment as the search fragment's child, showing the term and, under
        // wordDescription, the word's category.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(row(fragment.binding.recyclerView, 6).findViewById(R.id.tv_item_glossary_term));
        assertTrue(fragment.getChildFragmentManager().getFragments().isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        click(row(fragment.binding.recyclerView, 6).findViewById(R.id.tv_item_glossary_term));
        DictionaryWordFragment dialog = (DictionaryWordFragment) fragment.getChildFragmentManager().getFragments().get(0);
        assertEquals("Cobalamin [B12]", dialog.binding.dictionaryWord.getText().toString());
        assertEquals("Vitamins", dialog.binding.wordDescription.getText().toString());
    }

    @Test
    public void wordDialogButtonsAct() throws Exception {
        DictionarySearchModeFragment fragment = searchMode();
        // Row 0 is Amylase, word 1 in category 1, so the dialog's heart toggles the key "1:1".
        click(row(fragment.binding.recyclerView, 0).findViewById(R.id.tv_item_glossary_term));
        DictionaryWordFragment dialog = (DictionaryWordFragment) fragment.getChildFragmentManager().getFragments().get(0);

        click(dialog.binding.imgDicFavWord);
        assertTrue(fragment.adapter.favorites.containsKey("1:1"));
        assertEquals(1, stored(fragment.wordViewModel).size());
        click(dialog.binding.imgDicFavWord);
        assertEquals(0, stored(fragment.wordViewModel).size());

        click(dialog.binding.imgDicShare);
        assertTrue(chosen().getStringExtra(Intent.EXTRA_TEXT).startsWith("Amylase\n\n"));

        click(dialog.binding.imgTextToSpeech);
        // The dialog speaks the term and its category on separate lines, unlike the row button,
        // which speaks the term up to its bracket.
        assertEquals("Amylase\nEnzymes", shadowOf(activity.textToSpeech).getLastSpokenText());
        // the engine reports progress from its own thread
        java.util.concurrent.CompletableFuture
                .runAsync(() -> shadowOf(activity.textToSpeech).getUtteranceProgressListener().onStart("id")).get();
        // The listener's update reaches the view through the main looper, so idling applies the
        // speaking icon.
        idle();
        assertEquals(R.drawable.ic_speech_on, shadowOf(dialog.binding.imgTextToSpeech.getDrawable()).getCreatedFromResId());
        // A TextToSpeech that always reports speaking sends the next tap down the stop branch,
        // which the shadow records as stopped.
        activity.textToSpeech = new TextToSpeech(activity, null) {
            @Override
            public boolean isSpeaking() {
                return true;
            }
        };
        click(dialog.binding.imgTextToSpeech);
        assertTrue(shadowOf(activity.textToSpeech).isStopped());

        // Close dismisses the dialog, leaving the child fragment manager empty.
        click(dialog.binding.tvCloseDialog);
        assertTrue(fragment.getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void alphabeticalModeShowsLettersWithTheirWords() throws Exception {
        click(activity.findViewById(R.id.cardViewAlphabeticalMode));
        GlossaryFragment alphabet = (GlossaryFragment) screen();
        assertEquals("Food Sci. Dictionary", activity.toolbar.getTitle().toString());
        // One tab per letter, 26 in all with Z last; page 1 is B, which holds two words with
        // Biotin first.
        assertEquals(26, alphabet.binding.tabs.getTabCount());
        assertEquals("Z", alphabet.binding.tabs.getTabAt(25).getText().toString());

        app.dictionary.ui.GlossaryFragment letterB = page(alphabet, 1);
        assertEquals(2, letterB.adapter.getItemCount());
        assertEquals("Biotin", term(row(letterB.recyclerView, 0)));

        // The floating button navigates to the favourite words screen.
        click(alphabet.binding.fabFavoriteWords);
        assertEquals(R.id.favoriteWordsFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void alphabeticalModeNeedsNetwork() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network the tap leaves the modes screen current instead of opening the alphabet.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        click(activity.findViewById(R.id.cardViewAlphabeticalMode));
        assertEquals(R.id.dictionaryModesFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void emptyLetterShowsPlaceholderRow() throws Exception {
        click(activity.findViewById(R.id.cardViewAlphabeticalMode));
        // Page 3 is D, which has no words, so its adapter holds one placeholder row showing "N/A"
        // with all three buttons hidden.
        app.dictionary.ui.GlossaryFragment letterD = page((GlossaryFragment) screen(), 3);
        assertEquals(1, letterD.adapter.getItemCount());
        View row = row(letterD.recyclerView, 0);
        assertEquals("N/A", term(row));
        assertEquals(View.GONE, row.findViewById(R.id.imgDicFavWord).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.imgDicShare).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.imgTextToSpeech).getVisibility());
    }

    @Test
    public void alphabeticalSearchSwitchesToTheQueryLetter() throws Exception {
        click(activity.findViewById(R.id.cardViewAlphabeticalMode));
        app.dictionary.ui.GlossaryFragment letterA = page((GlossaryFragment) screen(), 0);
        letterA.searchView.setQuery("co", false);
        // The adapter is captured straight after setQuery and later found to be C's list, so
        // switching to the query's first letter installs the new adapter at once while its items
        // arrive afterwards, hence the wait.
        GlossaryAdapter letterC = letterA.adapter;
        waitFor(() -> letterC.getItemCount() == 2);
        // currentLetter is a lowercase char matching the query's first letter.
        assertEquals('c', letterA.currentLetter);
        assertEquals("Cobalamin [B12]", letterC.items.get(0).getTerm());

        // further letters of the same word filter the same list: no reload
        letterA.searchView.setQuery("col", false);
        waitFor(() -> letterC.getItemCount() == 1);
        // The same adapter object is still installed after "col", showing the narrower query
        // filtered it in place.
        assertEquals(letterC, letterA.adapter);
        assertEquals("Collagen", letterC.items.get(0).getTerm());
    }
}
