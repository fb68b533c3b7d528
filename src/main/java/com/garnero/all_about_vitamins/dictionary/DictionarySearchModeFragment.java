/*
 * Shows a searchable list of all dictionary words, with an overlay and a progress bar visible
 * while the list loads. onCreate sets up the shared CategoryListener and a fragment-scoped
 * GlossaryRepository. onCreateView binds the layout, shows the overlay and observes the favorites
 * LiveData with a SearchModeObserver, which fills termIds and starts a background
 * DictionaryLoader. The options menu's SearchView passes each text change to the adapter's
 * wordFilter once the adapter is set, and onDestroyView hides the keyboard and detaches the focus
 * listener.
 */
package com.garnero.all_about_vitamins.dictionary;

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
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import androidx.viewbinding.ViewBindings;

import databinding.FragmentDictionarySearchModeBinding;

import shared.CategoryListener;

import repository.GlossaryRepository;

import app.dictionary.ui.DictionaryAllWordsAdapter;

public class DictionarySearchModeFragment extends Fragment {
    public FragmentDictionarySearchModeBinding binding;
    public CategoryListener sharedViewModel;
    /**
     * Starts as an empty map in onCreateView; SearchModeObserver replaces it when the favorites
     * list arrives non-empty.
     */
    public Map<String, Integer> termIds;
    /**
     * Not assigned in this class; while it is null, typing in the SearchView filters nothing.
     */
    public DictionaryAllWordsAdapter adapter;

    public SearchView searchView;
    public GlossaryRepository wordViewModel;
    /**
     * Starts as an empty list in onCreateView.
     */
    public List<Glossary> words;

    /**
     * Created when the fragment object is constructed, so it binds to the Looper of the
     * constructing thread, which must have one.
     */
    public Handler handler = new Handler();
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary_search_mode, container, false);
        // missingId follows each of the three lookups, so the exception names the first view that
        // is null.
        int missingId = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
        if (progressBar != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                missingId = R.id.textViewOverlay;
                TextView textViewOverlay = ViewBindings.findChildViewById(view, R.id.textViewOverlay);
                if (textViewOverlay != null) {
                    binding = new FragmentDictionarySearchModeBinding((FrameLayout) view, progressBar, recyclerView,
                            textViewOverlay);
                    sharedViewModel.title.setValue("Search Mode");
                    words = new ArrayList<>();

                    termIds = new HashMap<>();
                    // The overlay and progress bar are shown before the observer is attached, so
                    // they are visible while the words load.
                    setOverlayVisibility(View.VISIBLE);
                    // SearchModeObserver keeps this fragment, writes its termIds and reads its
                    // wordViewModel.
                    wordViewModel.getFavorites(1, CategoryListener.dictionaryType).observe(getViewLifecycleOwner(), new SearchModeObserver(this));
                    return binding.root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // searchView stays null if the options menu was never created.
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            // After this, focus changes no longer run the listener, and that listener calls
            // getActivity().
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setHasOptionsMenu(true) is called before the view model lookups, the same as in the category detail
        // screen.
        setHasOptionsMenu(true);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
        wordViewModel = new ViewModelProvider(this).get(GlossaryRepository.class);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflate the options menu from XML
        menu.clear();
        // Clearing first drops any items already in the menu, so R.menu.main is not inflated on
        // top of them.
        inflater.inflate(R.menu.main, menu);
        // Get the SearchView
        MenuItem item = menu.findItem(R.id.menu_search);
        item.setVisible(true);
        searchView = (SearchView) item.getActionView();
        // Focus is requested here, before the focus listener is set, so this first request does
        // not run the listener.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE); // Set the Enter key to act as a Done button
        // When the field gains focus the keyboard is shown. When it loses focus the query is
        // reset, the keyboard is hidden and an ad may be shown.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(searchView, 0);
                    }
                } else {
                    // An empty setQuery fires onQueryTextChange, so wordFilter runs with "" when
                    // an adapter exists.
                    searchView.setQuery("", false);
                    searchView.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                    ((MainActivity) getActivity()).showAdIfDue();
                }
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default action.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filtering is done on each text change, not on submit, once the words have loaded.
                if (adapter != null) adapter.wordFilter.filter(newText);
                return false;
            }
        });
    }

    /**
     * Switch views visibility
     * @param value hide/unhide
     */
    public final void setOverlayVisibility(Integer value) {
        // Both views always get the same value, so they show and hide together. Pass a View
        // constant such as View.VISIBLE or View.GONE; binding must already be set.
        binding.textViewOverlay.setVisibility(value);
        binding.progressBar.setVisibility(value);
    }
}
