package com.garnero.all_about_vitamins.dictionary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.garnero.all_about_vitamins.R;

import databinding.FragmentGlossaryBinding;

import androidx.viewbinding.ViewBindings;

import app.dictionary.ui.AlphabetPagerAdapter;

import shared.CategoryListener;

/**
 * Hosts the alphabet tab pager and keeps the selected tab when the view is recreated or hidden and
 * shown again.
 */
public class GlossaryFragment extends Fragment {

    public FragmentGlossaryBinding binding;
    public int currentTab;
    public boolean restoreTab;
    public CategoryListener viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_glossary, container, false);
        // bind the layout's views; the id of the first missing one is reported
        int missingId = R.id.fabFavoriteWords;
        FloatingActionButton fabFavoriteWords = ViewBindings.findChildViewById(view, R.id.fabFavoriteWords);
        if (fabFavoriteWords != null) {
            missingId = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(view, R.id.tabs);
            if (tabs != null) {
                missingId = R.id.view_pager;
                ViewPager pager = ViewBindings.findChildViewById(view, R.id.view_pager);
                if (pager != null) {
                    this.binding = new FragmentGlossaryBinding((FrameLayout) view, fabFavoriteWords, tabs, pager);
                    // viewModel is assigned in onCreate, which has to run before this. The title follows
                    // the static dictionaryMode flag.
                    if (!CategoryListener.dictionaryMode) {
                        viewModel.title.setValue("All Words");
                    } else {
                        viewModel.title.setValue("Food Sci. Dictionary");
                    }

                    binding.fabFavoriteWords.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.findNavController(binding.rootView).navigate(R.id.favoriteWordsFragment,
                                    null, null);
                        }
                    });

                    // connect view pager to tab layout
                    binding.tabs.setupWithViewPager(binding.viewPager);
                    // Only present when onSaveInstanceState saved state earlier. A fresh start keeps currentTab at
                    // 0.
                    if (savedInstanceState != null) {
                       this.currentTab = savedInstanceState.getInt("current_tab_position");
                    }

                    (this.binding).viewPager.setOffscreenPageLimit(0);
                    // ViewPager raises the offscreen limit of 0 set above to 1, so the
                    // neighbouring pages are still kept alive.
                    AlphabetPagerAdapter alphabetPagerAdapter = new AlphabetPagerAdapter(this.getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
                    ViewPager viewPager = binding.viewPager;
                    viewPager.setAdapter(alphabetPagerAdapter);
                    return this.binding.rootView;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.restoreTab = false;
    }

    /**
     * Reapplies the tab recorded by onPause, but only if onPause has run since the last onDestroyView cleared the flag.
     */
    @Override
    public void onResume() {  // changes tab
        super.onResume();
        if (restoreTab) {
            binding.viewPager.setCurrentItem(currentTab);
        }
    }

    /**
     * Records the pager position so onResume can restore it and onSaveInstanceState can save it.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.currentTab = binding.viewPager.getCurrentItem();
        this.restoreTab = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the tab last recorded by onPause or read from the bundle, not the live pager position.
        outState.putInt("current_tab_position", currentTab);
    }
}
