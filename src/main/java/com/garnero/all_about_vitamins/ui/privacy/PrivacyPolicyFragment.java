/*
 * Shows one fixed screen by inflating its layout, with no further setup in code.
 */
package com.garnero.all_about_vitamins.ui.privacy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garnero.all_about_vitamins.R;

/** Shows the privacy policy text from the strings. */
public class PrivacyPolicyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false lets the fragment manager attach the view, while container only supplies
        // layout parameters.
        return inflater.inflate(R.layout.fragment_privacy_policy, container, false);
    }
}
