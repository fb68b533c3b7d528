/*
 * Shows the user's favorite words, which are loaded in stages that other classes in this package
 * finish. onCreateView binds the views, sets the title from CategoryListener.dictionaryMode and
 * calls loadWords, which observes getFavorites and hands each result to a FavoritesObserver. That
 * observer and the loaders it starts fill allWords, wordPositions and visibleWords from worker
 * threads. They then post a new GlossaryAdapter through uiHandler. The search field in the options
 * menu filters that adapter as the user types.
 */
package com.garnero.all_about_vitamins.favorite_words;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;
import com.garnero.all_about_vitamins.dictionary.Glossary;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.SealedObject;

import security.CipherKeys;

import databinding.FragmentFavoriteWordsBinding;

import androidx.viewbinding.ViewBindings;

import repository.GlossaryRepository;

import app.dictionary.ui.GlossaryAdapter;
import app.dictionary.ui.GlossaryViewModel;

import shared.CategoryListener;

public class FavoriteWordsFragment extends Fragment {

    /**
     * Accepts every bottom-navigation selection and does nothing else; returning true lets the
     * item show as selected.
     */
    public NavigationBarView.OnItemSelectedListener navigationListener = new NavigationBarView.OnItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            return true;
        }
    };

    /**
     * Replaced on the UI thread by whichever loader finishes each load; it stays null until the
     * first load posts one.
     */
    public GlossaryAdapter wordsAdapter;
    /**
     * Built by WordSorter or WordGroupLoader from the favorites through WordFavoriteKeyFunction
     * and WordFavoriteIdFunction, then handed to the adapter.
     */
    public Map<String, Integer> wordPositions;
    public GlossaryViewModel dictionaryViewModel;
    /**
     * Holds the words of whichever source was loaded last: the observed term list, or the one
     * group file most recently read by loadWordFile.
     */
    public List<Glossary> allWords;
    public FragmentFavoriteWordsBinding binding;
    public GlossaryRepository favoritesViewModel;
    /**
     * Created with the no-argument constructor during onCreateView, so it posts to that thread's
     * looper, the main thread.
     */
    public Handler uiHandler;
    /**
     * True while the search field has focus; FavoritesObserver skips rebuilding the list while it
     * is set.
     */
    public boolean searchFocused;
    public SearchView searchView;
    public CategoryListener sharedViewModel;
    /**
     * Filled in display order by the loaders; FavoritesObserver clears it before each rebuild, and
     * onDestroy clears it as well.
     */
    public List<Glossary> visibleWords;

    public static final int DEFAULT_INDEX = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_words, container, false);
        // bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(view, R.id.bottom_navigation);
        if (bottomNavigation != null) {
            missingId = R.id.empty_view;
            TextView emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
            if (emptyView != null) {
                missingId = R.id.progressBar;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    missingId = R.id.recyclerViewFavoriteWords;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerViewFavoriteWords);
                    if (recyclerView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        this.binding = new FragmentFavoriteWordsBinding(root, bottomNavigation, emptyView, progressBar, recyclerView);
                        // sharedViewModel is assigned in onCreate, which has to run before this.
                        if (!CategoryListener.dictionaryMode) {
                            this.sharedViewModel.title.setValue("Terminology Favorites");
                        } else {
                            this.sharedViewModel.title.setValue("Dictionary Favorites");
                        }

                        this.binding.bottomNavigation.setOnItemSelectedListener(this.navigationListener);
                        // Fresh lists for each new view, so words from an earlier view do not
                        // carry over.
                        this.allWords = new ArrayList();
                        this.visibleWords = new ArrayList();
                        this.uiHandler = new Handler();

                        // Mode 1 is neither 2 nor 3, so WordSorter sorts this first load by term;
                        // WordGroupLoader sorts by term in any case.
                        loadWords(FavoritesObserver.LETTER_INDEX);

                        return root;
                    }
                }
            }
        }
        // Reached only when a required child view is missing. For example, if the first three are
        // found, missingId names recyclerViewFavoriteWords.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.visibleWords.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // searchView exists only after onCreateOptionsMenu has run. The keyboard is hidden and the
        // focus listener detached only in that case, so a later focus change cannot call back into
        // this fragment once its view is gone.
        if (this.searchView != null) {
            InputMethodManager manager = (InputMethodManager) this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(this.searchView.getWindowToken(), 0);
            }

            this.searchView.setOnQueryTextFocusChangeListener(null);
        }

    }

    /**
     * Shows the progress bar, then observes the favorites for this sort mode and the current
     * CategoryListener.dictionaryType, tied to the view lifecycle owner. Only the loader that
     * finishes the load hides the bar again, after the adapter is posted.
     */
    public final void loadWords(int orderBy) {
        this.binding.progressBar.setVisibility(View.VISIBLE);
        this.favoritesViewModel.getFavorites(orderBy, CategoryListener.dictionaryType).observe(getViewLifecycleOwner(), new FavoritesObserver(this, orderBy));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called for this fragment.
        this.setHasOptionsMenu(true);
        // Scoped to this fragment. The two below are scoped to requireActivity(), so they are shared with
        // anything else that uses that owner.
        this.favoritesViewModel = new ViewModelProvider(this).get(GlossaryRepository.class);
        this.dictionaryViewModel = new ViewModelProvider(this.requireActivity()).get(GlossaryViewModel.class);
        this.sharedViewModel = new ViewModelProvider(this.requireActivity()).get(CategoryListener.class);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first means the menu holds only what R.menu.main inflates.
        menu.clear();
        menuInflater.inflate(R.menu.main, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_search);
        menuItem.setVisible(true);
        this.searchView = (SearchView)menuItem.getActionView();
        this.searchView.setIconifiedByDefault(false);
        this.searchView.setFocusable(true);
        this.searchView.setIconified(false);
        this.searchView.setFocusableInTouchMode(true);
        this.searchView.requestFocusFromTouch();
        this.searchView.setQueryHint("Search...");
        this.searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.searchView.setOnQueryTextFocusChangeListener(new android.view.View.OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus sets searchFocused, which makes FavoritesObserver ignore new
                // favorites until focus is lost.
                if (hasFocus) {
                    FavoriteWordsFragment.this.searchFocused = true;
                    InputMethodManager manager = (InputMethodManager)FavoriteWordsFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        manager.showSoftInput(FavoriteWordsFragment.this.searchView, 0);
                    }

                } else {
                    // Losing focus clears the query without submitting, which resets the filter
                    // through onQueryTextChange, and then hides the keyboard. The host activity
                    // has to be a MainActivity, or the cast below throws.
                    FavoriteWordsFragment.this.searchFocused = false;
                    FavoriteWordsFragment.this.searchView.setQuery("", false);
                    FavoriteWordsFragment.this.searchView.clearFocus();
                    InputMethodManager manager = (InputMethodManager)FavoriteWordsFragment.this.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        manager.hideSoftInputFromWindow(FavoriteWordsFragment.this.searchView.getWindowToken(), 0);
                    }

                    ((MainActivity)FavoriteWordsFragment.this.getActivity()).showAdIfDue();
                }
            }
        });
        this.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            public boolean onQueryTextChange(String query) {
                // Filters the adapter posted by the last load, if one has been posted. The full
                // list stays in visibleWords.
                if (FavoriteWordsFragment.this.wordsAdapter != null) FavoriteWordsFragment.this.wordsAdapter.filter.filter(query);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    /**
     * Replaces fragment.allWords with the Glossary objects read from one asset file under
     * dictionary_2. Each SealedObject in the file's serialized List is opened with one shared
     * cipher. allWords is assigned only after every object has been decrypted, so on any failure
     * it keeps its previous contents and only the stack trace is printed. The method is static and
     * touches no views, so the loader threads call it directly.
     */
    public static void loadWordFile(FavoriteWordsFragment fragment, String fileName) {
        Objects.requireNonNull(fragment);

        try {
            InputStream input = fragment.getContext().getAssets().open("dictionary_2/" + fileName);
            ObjectInputStream objectInput = new ObjectInputStream(input);
            List encryptedWords = (List)objectInput.readObject();
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, CipherKeys.getKey());
            ArrayList words = new ArrayList();

            for (Object encryptedWord : encryptedWords) {
                SealedObject sealedWord = (SealedObject)encryptedWord;
                words.add((Glossary)sealedWord.getObject(cipher));
            }

            fragment.allWords = words;
            objectInput.close();
            input.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

    }
}
