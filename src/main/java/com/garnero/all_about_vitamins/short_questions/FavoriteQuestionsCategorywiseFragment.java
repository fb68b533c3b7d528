/*
 * Fragment for the favorite questions of a single category. onCreate gets a fragment-scoped
 * QuestionsViewModel and the activity-scoped CategoryListener, prepares empty lists and a Handler,
 * and reads the category id from its arguments. onCreateView binds the layout, sets the title and
 * attaches a CategoryQuestionsObserver, which passes a non-empty favorites list to a
 * FavoriteCategoryLoader. onCreate has to run before onCreateView, because the latter dereferences
 * both view models.
 */
package com.garnero.all_about_vitamins.short_questions;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.R;

import app.questions.QuestionListAdapter;
import app.questions.QuestionsViewModel;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBindings;

import shared.CategoryListener;

import bindings.FavoriteQuestionsCategorywiseBinding;

public class FavoriteQuestionsCategorywiseFragment extends Fragment {

    public FavoriteQuestionsCategorywiseBinding binding;
    public QuestionsViewModel questionViewModel;
    public CategoryListener sharedViewModel;
    public List<ShortQuestion> allQuestions;
    public List<ShortQuestion> favoriteQuestions;
    public QuestionListAdapter adapter;
    public Handler handler;
    /**
     * Stays 0, the int default, when the arguments carry no category_id.
     */
    public int categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment-scoped, so this QuestionsViewModel is not shared with the dashboard or the
        // other favorites fragments.
        questionViewModel = new ViewModelProvider(this).get(QuestionsViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
        allQuestions = new ArrayList<>();
        favoriteQuestions = new ArrayList<>();
        handler = new Handler();
        // The arguments may be null or lack the key. categoryId is then left unchanged.
        if (this.getArguments() != null) {
            if (getArguments().containsKey("category_id")) {
                categoryId = getArguments().getInt("category_id");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                      ViewGroup container,
                                      Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_questions_categorywise, container, false);
        // Look up the required child views; a missing one is reported by its resource name
        int missingId = R.id.empty_view;
        TextView emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
        if (emptyView != null) {
            missingId = R.id.recyclerViewCategorywiseFavQs;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerViewCategorywiseFavQs);
            if (recyclerView != null) {
                // The cast requires the layout's root to be a FrameLayout.
                binding = new FavoriteQuestionsCategorywiseBinding((FrameLayout) view, emptyView, recyclerView);
                // The string that getTitle returns for Integer.MAX_VALUE is what gets passed to
                // title.setValue on the next line.
                String title = sharedViewModel.getTitle(Integer.MAX_VALUE);
                sharedViewModel.title.setValue(title);
                // Bound to the view lifecycle. The observer detaches after its first delivery, so
                // each creation of the view starts at most one loader.
                questionViewModel.loadFavorites(1)
                        .observe(getViewLifecycleOwner(), new CategoryQuestionsObserver(this));
                return binding.root;
            }
        }
        // Example: if empty_view is found but the recycler view is not, missingId is
        // R.id.recyclerViewCategorywiseFavQs, and its resource name ends the exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
