package com.garnero.all_about_vitamins.ui.about;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import com.garnero.all_about_vitamins.R;

import g1.e_2;

import i.c_2;

public class AboutFragment extends PreferenceFragmentCompat {

    @Override
    public void onCreatePreferences(@Nullable Bundle bundle, @Nullable String rootKey) {
        PreferenceManager preferenceManager = this.g0;
        // The manager must already exist here, so this may only run once the fragment's own
        // creation has set it up.
        if (preferenceManager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        PreferenceScreen inflate;
        Context context = Z();
        // The e flag is held true only while the XML is inflated and attached, and is cleared
        // after any pending editor has been applied.
        preferenceManager.e = true;
        e_2 inflater = new e_2(context, preferenceManager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.about_preferences);
        Preference inflate2;
        try {
            inflate2 = inflater.c(xml, null);
        } finally {
            xml.close();
        }
        inflate = (PreferenceScreen) inflate2;
        inflate.onAttachedToHierarchy(preferenceManager);
        SharedPreferences.Editor editor = preferenceManager.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager.e = false;
        Preference preferenceScreen = inflate;
        // rootKey must name a PreferenceScreen. An unknown key also fails here, because a null
        // lookup is not an instance.
        if (rootKey != null) {
            Preference found = inflate.findPreference(rootKey);
            boolean isScreen = found instanceof PreferenceScreen;
            preferenceScreen = found;
            if (!isScreen) {
                throw new IllegalArgumentException(c_2.a("Preference object with key ", rootKey, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen bar = (PreferenceScreen) preferenceScreen;
        PreferenceManager baz = g0;
        PreferenceGroup preferenceGroup = baz.g;
        boolean changed = false;
        // The group is swapped only when it differs, and the old one has t() called before it is
        // replaced.
        if (bar != preferenceGroup) {
            if (preferenceGroup != null) {
                preferenceGroup.t();
            }
            baz.g = bar;
            changed = true;
        }

        if (changed && bar != null) {
            i0 = true;
            // The hasMessages check keeps at most one message 1 queued.
            if (j0 && !l0.hasMessages(1)) {
                l0.obtainMessage(1).sendToTarget();
            }
        }

        Preference app_version = d("app_version");
        // The version text is set only if the layout has an app_version entry.
        if(app_version != null) {
            app_version.C("3.2.18");
        }
    }
}
