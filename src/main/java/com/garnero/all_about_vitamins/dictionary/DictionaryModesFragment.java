/*
 * Shows two cards that choose a dictionary mode and navigate to the matching screen, showing an ad
 * when due after each navigation. onCreate provides the shared CategoryListener, which
 * onCreateView uses to set the title.
 */
package com.garnero.all_about_vitamins.dictionary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.garnero.all_about_vitamins.MainActivity;
import com.garnero.all_about_vitamins.R;

import network.NetworkUtils;

import databinding.FragmentDictionaryModesBinding;
import androidx.viewbinding.ViewBindings;

import shared.CategoryListener;

public class DictionaryModesFragment extends Fragment {
    public FragmentDictionaryModesBinding binding;
    public CategoryListener sharedViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dictionary_modes, container, false);
        // missingId follows each lookup, so the exception names the first card that is missing.
        int missingId = R.id.cardViewAlphabeticalMode;
        CardView cardViewAlphabeticalMode = ViewBindings.findChildViewById(view,
                R.id.cardViewAlphabeticalMode);
        if (cardViewAlphabeticalMode != null) {
            missingId = R.id.cardViewSearchMode;
            CardView cardViewSearchMode = ViewBindings.findChildViewById(view, R.id.cardViewSearchMode);
            if (cardViewSearchMode != null) {
                binding = new FragmentDictionaryModesBinding((FrameLayout) view, cardViewAlphabeticalMode,
                        cardViewSearchMode);
                sharedViewModel.title.setValue("Dictionary Modes");
                // Search mode opens without any network check.
                binding.cardViewSearchMode.setOnClickListener(v -> {
                    Navigation.findNavController(binding.root).navigate(R.id.dictionarySearchModeFragment, null, null);
                    ((MainActivity) getActivity()).showAdIfDue();
                });
                binding.cardViewAlphabeticalMode.setOnClickListener(v -> {
                    // Alphabetical mode does nothing while NetworkUtils.isOnline reports offline:
                    // there is no navigation and no ad.
                    if (!NetworkUtils.isOnline(getContext())) {
                        return;
                    }
                    Navigation.findNavController(binding.root).navigate(R.id.glossaryFragment, null, null);
                    ((MainActivity) getActivity()).showAdIfDue();
                });

                return binding.root;
            }
        }
        // Reached only when a required card is missing from the inflated layout.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Activity scope makes this the same CategoryListener whose title the other dictionary
        // screens set.
        sharedViewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
    }
}
