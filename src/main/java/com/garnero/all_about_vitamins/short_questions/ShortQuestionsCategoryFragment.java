/*
 * Lists question categories from QuestionFileIndex.loadChapters() in a RecyclerView. It shows
 * either all of them or, when its arguments set is_favorite_questions_categorywise, only the
 * categories that hold favorites. onCreate reads that flag and obtains the view models.
 * onCreateView binds the layout and picks the title. onViewCreated builds the ChaptersAdapter,
 * either at once or after one favorites emission. The options menu exposes a SearchView whose text
 * changes filter that adapter. onDestroyView hides the keyboard and drops the search view's focus
 * listener.
 */
package com.garnero.all_about_vitamins.short_questions;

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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.R;

import app.questions.QuestionFileIndex;
import app.questions.ChaptersAdapter;
import app.questions.QuestionsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ShortQuestionsCategoryBinding;

import androidx.viewbinding.ViewBindings;

import shared.CategoryListener;

import app.model.FavoriteRecord;

public class ShortQuestionsCategoryFragment extends Fragment {

    /**
     * Assigned only in onCreateOptionsMenu, so it stays null if the menu is never built;
     * onDestroyView checks for that.
     */
    public SearchView searchView;
    public QuestionsViewModel questionViewModel;
    public CategoryListener sharedViewModel;

    /**
     * False unless the arguments carry the flag set to true. It selects both the title and how
     * onViewCreated fills the list.
     */
    public boolean isFavoriteCategorywise;
    public ShortQuestionsCategoryBinding binding;
    /**
     * Null until onViewCreated assigns it. In favorites mode that happens only after a non-empty
     * emission, which is why the search listener checks it.
     */
    public ChaptersAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment is never offered the menu, and onCreateOptionsMenu would
        // not run.
        setHasOptionsMenu(true);
        questionViewModel = new ViewModelProvider(this).get(QuestionsViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
        if (this.getArguments() != null) {
            if (getArguments().containsKey("is_favorite_questions_categorywise")) {
                isFavoriteCategorywise = getArguments().getBoolean("is_favorite_questions_categorywise");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_short_questions_category, container, false);
        // Look up the required child views; a missing one is reported by its resource name
        int missingId = R.id.empty_view;
        TextView emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
        if (emptyView != null) {
            missingId = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
            if (recyclerView != null) {
                FrameLayout layout = (FrameLayout) view;
                // The cast requires the layout's root to be a FrameLayout; the same object is
                // returned below as the fragment's view.
                binding = new ShortQuestionsCategoryBinding(layout, emptyView, recyclerView);
                if (isFavoriteCategorywise) {
                    sharedViewModel.title.setValue("Favorite Q&A Categories");
                } else {
                    sharedViewModel.title.setValue("Q&A Categories");
                }
                return layout;
            }
        }
        // Example: if empty_view exists but recycler_view does not, missingId is
        // R.id.recycler_view and its resource name goes into the exception.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (searchView != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                // The keyboard is hidden, then the focus listener is dropped so it makes no
                // further calls to getActivity().
                imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
            }
            searchView.setOnQueryTextFocusChangeListener(null);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Assumes the host menu already contains R.id.menu_search; findItem returns null
        // otherwise, and the next line would throw.
        MenuItem item = menu.findItem(R.id.menu_search);
        item.setVisible(true);
        searchView = (SearchView) item.getActionView();
        final boolean ICONIFIED = false;
        // Passing false to both setIconifiedByDefault and setIconified keeps the search field
        // expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(ICONIFIED);
        searchView.setFocusable(true);
        searchView.setIconified(ICONIFIED);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocusFromTouch();
        searchView.setQueryHint("Search...");
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(searchView, 0);
                    }
                } else {
                    // Clearing the query on focus loss triggers onQueryTextChange with an empty
                    // string, so the adapter is filtered again with no text.
                    searchView.setQuery("", false);
                    searchView.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
                    }
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView, since filtering
                // already happens on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every text change refilters the adapter's list, once favorites mode has one.
                if (adapter != null) adapter.filter.filter(newText);
                return false;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Favorites mode has to wait for the favorites LiveData; the other branch can fill the
        // list right away.
        if (isFavoriteCategorywise) {

            questionViewModel.loadFavorites(1)
                    .observe(getViewLifecycleOwner(), new Observer<List<FavoriteRecord>>() {
                        @Override
                        public void onChanged(List<FavoriteRecord> favorites) {
                            if (favorites != null && favorites.size() > 0) {
                                // Only the keys matter here, each favorite's category id, so
                                // duplicates collapse: favorites in categories 3, 3 and 7 give
                                // keys {3, 7}.
                                HashMap<Object, Object> categoryIdMap = new HashMap<>();
                                for (FavoriteRecord favoriteRecord : favorites) {
                                    categoryIdMap.put(favoriteRecord.categoryId, favoriteRecord.id);
                                }
                                ArrayList<QuestionFileIndex> filtered = new ArrayList<>();
                                for (QuestionFileIndex item : QuestionFileIndex.loadChapters()) {
                                    // QuestionFileIndex.number is compared against
                                    // FavoriteRecord.categoryId. The order of loadChapters() is kept,
                                    // and a category appears once even if it has several
                                    // favorites.
                                    if (categoryIdMap.containsKey(item.number)) {
                                        filtered.add(item);
                                    }
                                }
                                // Assigning adapter here is what makes the search filter active in
                                // favorites mode.
                                adapter = new ChaptersAdapter(filtered, isFavoriteCategorywise,
                                        sharedViewModel);
                                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                binding.recyclerView.setAdapter(adapter);
                            } else {
                                // A null or empty favorites list replaces the list with the empty
                                // view, and no adapter is created.
                                binding.recyclerView.setVisibility(View.GONE);
                                binding.emptyView.setVisibility(View.VISIBLE);
                            }
                            // Detaching relies on loadFavorites(0) returning the same LiveData
                            // that loadFavorites(1) returned when the observer was added, so only
                            // the first delivery is handled.
                            questionViewModel.loadFavorites(0).removeObserver(this);
                        }
                    });
        } else {
            // Outside favorites mode every chapter is shown, and the adapter exists as soon as the
            // view is created.
            adapter = new ChaptersAdapter(QuestionFileIndex.loadChapters(), isFavoriteCategorywise,
                    sharedViewModel);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.recyclerView.setAdapter(adapter);
        }
    }
}
