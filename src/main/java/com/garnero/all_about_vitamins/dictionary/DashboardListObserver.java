/*
 * Rebuilds the dashboard's category list whenever the observed value changes. The owner's fragment
 * gets a new vertical layout manager and a DictionaryCategoryAdapter built from the incoming list
 * and the fragment's sharedViewModel.
 */
package com.garnero.all_about_vitamins.dictionary;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.dictionary.ui.DictionaryCategoryAdapter;

public class DashboardListObserver implements Observer {
   public final DashboardObserver owner;

   public DashboardListObserver(DashboardObserver observer) {
      this.owner = observer;
   }

   @Override
   public void onChanged(Object value) {
      // The cast is unchecked, so a value that is not a List throws ClassCastException here.
      List categories = (List)value;
      DictionaryDashboardFragment fragment = this.owner.fragment;
      fragment.binding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
      fragment.binding.recyclerView.setAdapter(new DictionaryCategoryAdapter(categories, fragment.sharedViewModel));
   }
}
