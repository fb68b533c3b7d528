/*
 * Dashboard with two buttons that lead to the favorite-question screens. onCreate takes the
 * activity-scoped CategoryListener. onCreateView binds both buttons, sets the shared title and
 * wires their clicks. One button navigates to the all-favorites list. The other opens
 * ShortQuestionsCategoryFragment with a flag that switches it to favorites mode. After either
 * navigation, the host MainActivity is asked to show an ad if one is due.
 */
package com.garnero.all_about_vitamins.short_questions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import androidx.navigation.NavOptions;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;

import androidx.viewbinding.ViewBindings;

import shared.CategoryListener;

import bindings.FavoriteQuestionsDashboardBinding;

public class FavoriteQuestionsDashboardFragment extends Fragment {

    public FavoriteQuestionsDashboardBinding binding;
    /**
     * Assigned in onCreate and used in onCreateView, so it is null if onCreateView somehow ran
     * first.
     */
    public CategoryListener sharedViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_favorite_questions_dashboard, container, false);
        // Look up the required child views; a missing one is reported by its resource name
        int missingId = R.id.buttonCategoryWiseFavoriteQs;
        Button buttonCategoryWise = ViewBindings.findChildViewById(view, R.id.buttonCategoryWiseFavoriteQs);
        if (buttonCategoryWise != null) {
            missingId = R.id.buttonFavoriteQsAll;
            Button buttonAll = ViewBindings.findChildViewById(view, R.id.buttonFavoriteQsAll);
            if (buttonAll != null) {
                // The root view must be a FrameLayout, or this cast throws.
                binding = new FavoriteQuestionsDashboardBinding((FrameLayout) view, buttonCategoryWise, buttonAll);
                // Sets the title that sibling screens overwrite with their own when they open.
                sharedViewModel.title.setValue("Favorite Questions");
                binding.buttonFavoriteQsAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons pass identical NavOptions options naming
                        // favoriteQuestionsDashboardFragment. Change them together.
                        Navigation.findNavController(v).navigate(R.id.favoriteQuestionsAllFragment, null,
                                new NavOptions(false, false, R.id.favoriteQuestionsDashboardFragment, false, false,
                                        -1, -1, -1, -1));
                        ((MainActivity) getActivity()).showAdIfDue();
                    }
                });
                binding.buttonCategoryWiseFavoriteQs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // This key must match the one ShortQuestionsCategoryFragment reads in onCreate.
                        // When true, that fragment shows only categories that have favorites.
                        bundle.putBoolean("is_favorite_questions_categorywise", true);
                        // The category list is reused for this path; only the bundle flag makes it
                        // filter to categories with favorites.
                        Navigation.findNavController(v).navigate(R.id.shortQuestionsCategoryFragment, bundle,
                                new NavOptions(false, false, R.id.favoriteQuestionsDashboardFragment, false, false,
                                        -1, -1, -1, -1));
                        ((MainActivity) getActivity()).showAdIfDue();
                    }
                });
                return binding.root;
            }
        }
        // Example: if buttonCategoryWiseFavoriteQs is found but buttonFavoriteQsAll is not,
        // missingId is R.id.buttonFavoriteQsAll and its resource name is reported.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from requireActivity() rather than this, so it is the same instance the other fragments get from
        // requireActivity().
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
    }
}
