/*
 * Fragment that lists favorite questions from all categories. onCreate gets a fragment-scoped
 * QuestionsViewModel and the activity-scoped CategoryListener, and prepares two empty question
 * lists and a Handler. onCreateView binds the layout, sets the shared title and registers an
 * AllQuestionsObserver on the favorites LiveData. That observer reaches back into the public
 * fields binding and questionViewModel.
 */
package com.garnero.all_about_vitamins.short_questions;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.R;

import app.questions.QuestionListAdapter;
import app.questions.QuestionsViewModel;

import java.util.ArrayList;
import java.util.List;

import databinding.FavoriteQuestionsAllBinding;

import androidx.viewbinding.ViewBindings;

import shared.CategoryListener;

/**
 * Shows favorite questions from every category. onCreateView dereferences sharedViewModel and
 * questionViewModel, which only onCreate assigns, so onCreate has to run before the view is built.
 */
public class FavoriteQuestionsAllFragment extends Fragment {

    public FavoriteQuestionsAllBinding binding;
    public QuestionsViewModel questionViewModel;
    public CategoryListener sharedViewModel;
    public List<ShortQuestion> allQuestions;
    public List<ShortQuestion> favoriteQuestions;
    public QuestionListAdapter adapter;
    public Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_questions_all, container, false);
        // Look up the required child views; a missing one is reported by its resource name
        int missingId = R.id.empty_view;
        TextView emptyView = ViewBindings.findChildViewById(view, R.id.empty_view);
        if (emptyView != null) {
            missingId = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progressBar);
            if (progressBar != null) {
                missingId = R.id.recyclerViewAllFavQuestions;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerViewAllFavQuestions);
                if (recyclerView != null) {
                    // The root view is cast to FrameLayout, so the layout's root element must be a
                    // FrameLayout or this throws ClassCastException.
                    binding = new FavoriteQuestionsAllBinding((FrameLayout) view, emptyView, progressBar,
                            recyclerView);
                    // The title is written into the CategoryListener shared through the activity,
                    // not into this fragment.
                    sharedViewModel.title.setValue("All Favorite Questions");
                    // Observing with the view lifecycle owner stops deliveries once this view is
                    // destroyed, and the observer also detaches itself after its first call.
                    questionViewModel.loadFavorites(1).observe(getViewLifecycleOwner(), new AllQuestionsObserver(this));
                    return binding.root;
                }
            }
        }
        // Reached only when a lookup returned null; missingId then names the first view not found,
        // e.g. empty_view present but progressBar absent gives R.id.progressBar in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so each instance gets its own QuestionsViewModel.
        questionViewModel = new ViewModelProvider(this).get(QuestionsViewModel.class);
        // Scoped to the activity, so every fragment that asks requireActivity() for
        // CategoryListener gets this same instance.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
        allQuestions = new ArrayList<>();
        favoriteQuestions = new ArrayList<>();
        // With no Looper argument, the Handler uses the Looper of the thread that runs onCreate.
        handler = new Handler();
    }
}
