package com.garnero.all_about_vitamins.ui.about;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garnero.all_about_vitamins.R;

public class AboutFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(@Nullable Bundle bundle, @Nullable String rootKey) {
        // The manager must already exist here, so this may only run once the fragment's own
        // creation has set it up.
        // rootKey must name a PreferenceScreen. An unknown key also fails here, because a null
        // lookup is not an instance.
        setPreferencesFromResource(R.xml.about_preferences, rootKey);

        Preference app_version = findPreference("app_version");
        // The version text is set only if the layout has an app_version entry.
        if(app_version != null) {
            app_version.setSummary("3.2.18");
        }
    }
}
