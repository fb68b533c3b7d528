/*
 * Shows the dictionary dashboard: a counter, an all-words card and up to twelve categories taken
 * from the activity's term list. onCreate gets the activity-scoped GlossaryViewModel and
 * CategoryListener, which onCreateView uses, so onCreate must run first, as the fragment lifecycle
 * ensures. When the terms LiveData emits, the category list is built once and cached in the view
 * model's categories LiveData, which a DashboardListObserver then watches.
 */
package com.garnero.all_about_vitamins.dictionary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garnero.all_about_vitamins.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.FragmentDictionaryDashboardBinding;
import androidx.viewbinding.ViewBindings;

import shared.CategoryListener;

import app.dictionary.ui.DictionaryCategory;
import app.dictionary.ui.GlossaryViewModel;

public class DictionaryDashboardFragment extends Fragment {
    public FragmentDictionaryDashboardBinding binding;

    public GlossaryViewModel dashboardViewModel;
    public CategoryListener sharedViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary_dashboard, container, false);
        // The lookups run in order: divider, RecyclerView, counter, card. missingId follows each
        // step, so the exception names the first view that is null.
        int missingId = R.id.dividerDictionary;
        View dividerDictionary = ViewBindings.findChildViewById(view, R.id.dividerDictionary);
        if (dividerDictionary != null) {
            missingId = R.id.recyclerViewDictionaryDashboard;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view,
                    R.id.recyclerViewDictionaryDashboard);
            if (recyclerView != null) {
                missingId = R.id.tvCounter;
                TextView tvCounter = ViewBindings.findChildViewById(view, R.id.tvCounter);
                if (tvCounter != null) {
                    missingId = R.id.tvDictionaryAllWords;
                    CardView tvDictionaryAllWords = ViewBindings.findChildViewById(view,
                            R.id.tvDictionaryAllWords);
                    if (tvDictionaryAllWords != null) {
                        FrameLayout root = (FrameLayout) view;
                        binding = new FragmentDictionaryDashboardBinding(root, dividerDictionary, recyclerView,
                                tvCounter, tvDictionaryAllWords);
                        sharedViewModel.title.setValue("Terminology");
                        binding.tvDictionaryAllWords.setOnClickListener(v -> Navigation.findNavController(v).navigate(R.id.glossaryFragment, null, null));
                        // The callback makes the same getTermsForLetter(-1, ...) call to read the
                        // current term list rather than using its argument.
                        dashboardViewModel.getTermsForLetter(-1, sharedViewModel).observe(getViewLifecycleOwner(), new DashboardObserver(this) {
                            @Override
                            public void onChanged(Object glossaryModels) {
                                GlossaryViewModel viewModel = dashboardViewModel;
                                // The list is built only while categories is null. Because the
                                // view model is activity-scoped, later emissions and later visits
                                // reuse the cached list and are not rebuilt from new terms.
                                if (viewModel.categories == null) {
                                    viewModel.categories = new MutableLiveData<>();
                                    // One entry per category, at most 12
                                    HashMap<Integer, DictionaryCategory> categoryMap = new HashMap<>();
                                    for (Glossary glossary : (List<Glossary>) viewModel
                                            .getTermsForLetter(-1, viewModel.categoryListener).getValue()) {
                                        // A category id that was already seen is skipped, so the
                                        // first term of each category supplies its name.
                                        if (categoryMap.containsKey(glossary.getCategoryId())) {
                                            continue;
                                        }
                                        // The loop stops once 12 distinct categories are
                                        // collected. For example, terms in categories 3, 3, 5 give
                                        // two entries, and a thirteenth id is never added.
                                        if (categoryMap.size() == 12) {
                                            break;
                                        }
                                        categoryMap.put(glossary.getCategoryId(),
                                                new DictionaryCategory(glossary.getCategoryId(), glossary.getCategory()));
                                    }
                                    // HashMap.values() returns entries in the map's hash order,
                                    // not the order of the terms, so the list is not in term
                                    // order.
                                    ArrayList<DictionaryCategory> categoryList = new ArrayList<>(categoryMap.values());
                                    viewModel.categories.setValue(categoryList);
                                }
                                // Registered with the view lifecycle owner, so it is removed when
                                // the view is destroyed.
                                viewModel.categories.observe(getViewLifecycleOwner(), new DashboardListObserver(this));
                            }
                        });
                        return root;
                    }
                }
            }
        }
        // Reached only when a required child view is missing; the message names it by full
        // resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity scope shares the term list and the categories cache with the other
        // dictionary screens that use GlossaryViewModel.
        dashboardViewModel = new ViewModelProvider(requireActivity()).get(GlossaryViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
    }

}
