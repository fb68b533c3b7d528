/*
 * Shows the terms for one letter page and lets a search switch letters. onCreate fetches the view
 * models. onCreateView waits for the favourites LiveData, builds the "id:categoryId" map from it,
 * loads the page's letter and creates a GlossaryAdapter. In the search view, a change in the first
 * character of the text reloads that letter and rebuilds the adapter, and the text then filters
 * the current adapter. loadLetter reads terms from GlossaryViewModel's LiveData value right after
 * the call, relying on that value being set during the call.
 */
package app.dictionary.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.dictionary.Glossary;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.FavoriteEntry;
import repository.GlossaryRepository;
import shared.CategoryListener;

/**
 * Shows the dictionary terms for one letter.
 */

public class GlossaryFragment extends Fragment {

    /**
     * Default when the "position" argument is missing. It is also the currentLetter value meaning
     * no letter has been loaded by search, and a digit search passes it to loadLetter.
     */
    public static final int INITIAL_POSITION = 0;
    public RecyclerView recyclerView;
    public GlossaryViewModel glossaryViewModel;
    public CategoryListener settingsViewModel;
    public java.util.List<Glossary> glossaries;
    public SearchView searchView;
    public GlossaryAdapter adapter;
    /**
     * Lowercase character code of the letter last loaded by search; 'c' is 99. It is reset to 0
     * after the first load, and no letter code is 0, so the first typed letter always reloads.
     */
    public int currentLetter = 0;

    public GlossaryRepository favoritesViewModel;
    /**
     * Maps "wordId:categoryId" to the favourite id. The same map object is handed to every
     * adapter, which adds and removes keys as favourites change. It is replaced only when the
     * favourites list is non-empty.
     */
    public Map<String, Integer> favoriteKeys;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(com.garnero.all_about_vitamins.R.layout.fragment_placeholder, container, false);
        recyclerView = view.findViewById(com.garnero.all_about_vitamins.R.id.recycler_glossary);
        glossaries = new ArrayList<>();
        // Set by AlphabetPagerAdapter. Page 0 is letter A.
        final int position = getArguments().getInt("position", INITIAL_POSITION);

        // Set up the terms
        favoriteKeys = new HashMap<>();
        // Nothing is loaded or attached to the RecyclerView until this LiveData delivers a value.
        favoritesViewModel.getFavorites(1, CategoryListener.dictionaryType)
            .observe(getViewLifecycleOwner(), new Observer() {

                @Override
                public void onChanged(Object obj) {
                    List<FavoriteEntry> list = (List) obj;
                    // A null or empty list keeps the empty map made above. toMap needs each
                    // "wordId:categoryId" key to appear once; a repeated key throws
                    // IllegalStateException.
                    if (list != null && list.size() > 0) {
                        favoriteKeys = (Map) list.stream()
                                .collect(Collectors.toMap(FavoriteKeyMapper.INSTANCE, FavoriteIdMapper.INSTANCE));
                    }
                    // position + 1 turns page 0 into letter index 1, 'a'. loadLetter replaces
                    // glossaries, which the adapter built next then wraps.
                    loadLetter(GlossaryFragment.this, position + 1);
                    currentLetter = 0;

                    adapter = new GlossaryAdapter(glossaries, favoritesViewModel, favoriteKeys);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(adapter);
                    favoritesViewModel.getFavorites(0, 0).removeObserver(this);
                }
            });

        ((MainActivity) getActivity()).showAdIfDue();

        return view;
    }

    /**
     * Replaces the fragment's glossaries with the terms for letter index i, where i + '`' gives
     * the character; 3 + 96 = 99 is 'c'. Without splitByLetter it filters the whole dictionary to
     * type-1 terms starting with that character and sorts them by term text. With the flag set it
     * takes the view model's per-letter list as loaded. A null or empty result becomes a single
     * entry with id and category 0, which the adapter shows without buttons.
     */
    public static void loadLetter(GlossaryFragment glossaryFragment, int i) {
        Character ch = (char) (i + '`');
        glossaryFragment.glossaries = (List) (!CategoryListener.splitByLetter
            ?
            (
                glossaryFragment.glossaryViewModel.getTermsForLetter(-1, glossaryFragment.settingsViewModel).getValue()).stream()
                .filter(new StartsWithLetterPredicate(ch))
                .sorted(Comparator.comparing(GlossaryTermMapper.INSTANCE))
                .collect(Collectors.toList()
            )
            : glossaryFragment.glossaryViewModel
                .getTermsForLetter(i, glossaryFragment.settingsViewModel).getValue()
        );

        // Catches a null list from the per-letter LiveData as well as an empty list.
        if (glossaryFragment.glossaries == null || glossaryFragment.glossaries.size() <= 0) {
            List<Glossary> list = glossaryFragment.glossaries = new ArrayList<>();
            list.add(
                new Glossary(
                    0,
                    "N/A:",
                    "No terms found for this letter!",
                    0, 0, "none", 0));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Close the keyboard and unregister the focus change listener
        if (searchView != null) {
            // Runs only if the options menu created the search view. It hides the keyboard and
            // drops the focus listener, which refers to this fragment, as the view goes away.
            InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(
                        searchView.getWindowToken(),
                        0
                );
            }

            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which is where the search view is set up.
        setHasOptionsMenu(true);

        this.glossaryViewModel = new ViewModelProvider(requireActivity()).get(GlossaryViewModel.class);
        // The glossary and settings models come from the requireActivity() owner, so every user of
        // that owner gets the same instances. The favourites model belongs to this fragment.
        this.favoritesViewModel = new ViewModelProvider(this).get(GlossaryRepository.class);
        this.settingsViewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Removes any items already in the menu, so only the inflated main menu remains.
        menu.clear();
        menuInflater.inflate(com.garnero.all_about_vitamins.R.menu.main, menu);

        // Initialize the SearchView
        final MenuItem item = menu.findItem(com.garnero.all_about_vitamins.R.id.menu_search);
        item.setVisible(true);
        searchView = (SearchView) item.getActionView();
        // Shows the search field expanded rather than as an icon and asks for focus. The done key
        // closes the keyboard without a search action, because submit returns false.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput(searchView, 0);
                    }
                } else {
                    // Setting the text to "" still reaches onQueryTextChange, which resets the
                    // filter to all terms of the loaded letter. false means nothing is submitted.
                    searchView.setQuery("", false);
                    searchView.clearFocus();

                    final InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(
                                searchView.getWindowToken(),
                                0
                        );
                    }

                    ((MainActivity) getActivity()).showAdIfDue();
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String text) {
                // A leading letter loads that letter's terms when it differs from the current one.
                // "Cal" gives 'c', code 99, which loads index 99 - 96 = 3. A new adapter is needed
                // because loadLetter replaces the glossaries list instead of changing the old
                // adapter's list.
                if (text != null && text.length() > 0 && Character.isLetter(text.charAt(0))) {
                    int letterCode = text.toLowerCase().charAt(0);
                    if (currentLetter != letterCode) {
                        currentLetter = letterCode;
                        GlossaryFragment.loadLetter(GlossaryFragment.this, letterCode - '`');
                        recyclerView.setAdapter(null);
                        adapter = new GlossaryAdapter(glossaries, favoritesViewModel, favoriteKeys);
                        recyclerView.setAdapter(adapter);
                    }
                } else {
                    // Empty text, or a first character that is neither a letter nor a digit, keeps
                    // the loaded letter and only filters.
                    if (text != null && text.length() > 0 && Character.isDigit(text.charAt(0))) {
                        // Check if currently viewing numbers
                        if (currentLetter != INITIAL_POSITION) {
                            // currentLetter is already 0 after the first load, so a leading digit
                            // reloads only after a letter search has changed it.
                            currentLetter = INITIAL_POSITION;
                            GlossaryFragment.loadLetter(GlossaryFragment.this, INITIAL_POSITION);
                            recyclerView.setAdapter(null);
                            adapter = new GlossaryAdapter(glossaries, favoritesViewModel, favoriteKeys);
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }

                // Filtering runs after any reload, so it applies to the new adapter. The null
                // check covers text that arrives before the favourites observer has built an
                // adapter and that did not cause a reload.
                if (GlossaryFragment.this.adapter != null) GlossaryFragment.this.adapter.filter.filter(text);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView.
                return false;
            }
        });
    }
}
