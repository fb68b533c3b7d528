package com.garnero.all_about_vitamins.ui.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.garnero.all_about_vitamins.R;

import shared.CategoryListener;

/**
 * The start screen: one card opens the food-science dictionary, the other the terminology. The
 * mode is set before navigating, so the screen opened reads the right words.
 */
public class DashboardFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        CategoryListener categoryListener = new ViewModelProvider(requireActivity()).get(CategoryListener.class);
        root.findViewById(R.id.cardDictionary).setOnClickListener(v -> {
            categoryListener.setDictionaryMode(true);
            Navigation.findNavController(v).navigate(R.id.dictionaryModesFragment);
        });
        root.findViewById(R.id.cardTerminology).setOnClickListener(v -> {
            categoryListener.setDictionaryMode(false);
            Navigation.findNavController(v).navigate(R.id.dictionaryDashboardFragment);
        });
        return root;
    }
}
