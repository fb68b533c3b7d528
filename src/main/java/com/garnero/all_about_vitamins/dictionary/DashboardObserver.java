package com.garnero.all_about_vitamins.dictionary;

import androidx.lifecycle.Observer;

/**
 * The terms observer of DictionaryDashboardFragment; it holds the fragment for the list observer.
 */
public abstract class DashboardObserver implements Observer {
    public final DictionaryDashboardFragment fragment;

    public DashboardObserver(DictionaryDashboardFragment fragment) {
        this.fragment = fragment;
    }
}
