/*
 * Shows the terms of one dictionary category in a searchable list. onCreate gets the
 * activity-scoped GlossaryViewModel and CategoryListener and a fragment-scoped GlossaryRepository,
 * and reads the category id from the arguments. onCreateView binds the layout, sets the title and
 * observes the favorites LiveData. Each favorites emission builds a map with WordKeyFunction and
 * WordIdFunction, filters and sorts the activity's term list for this category, and installs a new
 * GlossaryAdapter. The options menu's SearchView passes typed text to that adapter's filter, and
 * onDestroyView hides the keyboard and detaches the focus listener.
 */
package com.garnero.all_about_vitamins.dictionary;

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
import android.widget.FrameLayout;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;

import java.util.Comparator;
import java.util.stream.Collectors;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import databinding.FragmentDictionaryCategoryDetailBinding;
import androidx.viewbinding.ViewBindings;

import shared.CategoryListener;

import app.dictionary.ui.CategoryIdPredicate;
import app.dictionary.ui.GlossaryAdapter;
import app.dictionary.ui.WordIdFunction;
import app.dictionary.ui.GlossaryViewModel;
import app.dictionary.ui.WordKeyFunction;

import repository.GlossaryRepository;

public class DictionaryCategoryDetailFragment extends Fragment {
    /**
     * Assigned only after every required child view is found in onCreateView, and stays null
     * before that.
     */
    public FragmentDictionaryCategoryDetailBinding binding;
    public GlossaryViewModel categoryViewModel;
    public GlossaryRepository wordViewModel;
    public CategoryListener sharedViewModel;
    public GlossaryAdapter adapter;
    public SearchView searchView;
    /**
     * Replaced, not updated, on each favorites emission with a non-empty list; otherwise it stays
     * the empty map created in onCreateView. Each new adapter receives it.
     */
    public Map<String, Integer> termIds;
    /**
     * Stays 0 when the arguments lack dictionary_category_id.
     */
    public int categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the SearchView is never set up for
        // this screen.
        setHasOptionsMenu(true);
        // Built from requireActivity() rather than this fragment, so other fragments that ask the same provider
        // get the same instance and its term lists.
        categoryViewModel = new ViewModelProvider(requireActivity()).get(GlossaryViewModel.class);
        // Scoped to this fragment, so the repository is not shared with other screens and is
        // cleared together with this fragment.
        wordViewModel = new ViewModelProvider(this).get(GlossaryRepository.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
        if (getArguments() != null && getArguments().containsKey("dictionary_category_id")) {
            categoryId = getArguments().getInt("dictionary_category_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary_category_detail, container, false);
        // missingId always holds the id of the view being looked up, so the exception below names
        // the first absent view. For example, if the fab is found but the RecyclerView is not,
        // missingId has already moved on to the RecyclerView id.
        int missingId = R.id.fabFavoriteWords;
        FloatingActionButton fabFavoriteWords = ViewBindings.findChildViewById(view,
                R.id.fabFavoriteWords);
        if (fabFavoriteWords != null) {
            missingId = R.id.recyclerViewDictionarySpecificCategory;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view,
                    R.id.recyclerViewDictionarySpecificCategory);
            if (recyclerView != null) {
                FrameLayout root = (FrameLayout) view;
                binding = new FragmentDictionaryCategoryDetailBinding(root, fabFavoriteWords, recyclerView);

                String title = sharedViewModel.getTitle(Integer.MAX_VALUE);
                sharedViewModel.title.setValue(title);
                binding.fabFavoriteWords.setOnClickListener(v -> {
                    Navigation.findNavController(v).navigate(R.id.favoriteWordsFragment, null, null);
                });

                termIds = new HashMap<>();
                // The callback reads categoryViewModel.terms at the moment of the emission rather
                // than observing it, so the terms must already hold a list when favorites arrive.
                wordViewModel.getFavorites(1, CategoryListener.dictionaryType).observe(getViewLifecycleOwner(), new Observer() {
                    @Override
                    public void onChanged(Object models) {
                        List words = (List) models;
                        if (words != null && words.size() > 0 ) {
                            // Collectors.toMap throws IllegalStateException if two words give the
                            // same key, and throws on a null value, so each key must be unique.
                            termIds = (Map<String, Integer>) words.stream()
                                    .collect(Collectors.toMap(WordKeyFunction.INSTANCE, WordIdFunction.INSTANCE));
                        }

                        // Terms of the selected category, sorted by term
                        List<Glossary> entries = ((List<Glossary>) categoryViewModel.terms.getValue()).stream()
                                .filter(new CategoryIdPredicate(categoryId))
                                .sorted(Comparator.comparing(Glossary::getTerm))
                                .collect(Collectors.toList());
                        // Stored on the activity-scoped view model, so other screens that read
                        // filteredTerms see this category's sorted list.
                        categoryViewModel.filteredTerms = entries;

                        // A fresh adapter is made on each emission and replaces the one that the
                        // search listener filters.
                        adapter = new GlossaryAdapter(entries, wordViewModel, termIds);
                        binding.recyclerViewDictionarySpecificCategory.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // Attach the adapter to the recyclerview to populate items
                        binding.recyclerViewDictionarySpecificCategory.setAdapter(adapter);
                        wordViewModel.getFavorites(0, 0).removeObserver(this);
                    }
                });
                ((MainActivity) getActivity()).showAdIfDue();
                return root;
            }
        }
        // Reached only when a required child view is missing; getResourceName gives the full
        // resource name for the message.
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
            // Detaching the listener means later focus changes on the SearchView no longer run it,
            // and it calls getActivity().
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the options menu from XML
        menu.clear();
        // Clearing first drops any items already in the menu, so R.menu.main is not inflated on
        // top of them.
        inflater.inflate(R.menu.main, menu);
        // Get the SearchView
        MenuItem item = menu.findItem(R.id.menu_search);
        item.setVisible(true);
        searchView = (SearchView) item.getActionView();
        // The view is expanded and given focus here, before the focus listener is registered, so
        // this first focus request does not run that listener.
        searchView.setIconifiedByDefault(false);
        searchView.setFocusable(true);
        searchView.setIconified(false);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE); // Set the Enter key to act as a Done button
        // When the field gains focus the keyboard is shown. When it loses focus the query is
        // reset, focus is dropped, the keyboard is hidden and an ad may be shown.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(searchView, 0);
                    }
                } else {
                    // setQuery with an empty string fires onQueryTextChange, so the adapter filter
                    // runs with "". Passing false keeps onQueryTextSubmit from being called.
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
                // Returning false lets the SearchView carry out its default action on submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Nothing is filtered until the favorites callback has created the adapter, and
                // text typed before then is not applied again.
                if (adapter != null) adapter.filter.filter(newText);
                return false;
            }
        });
    }

}
