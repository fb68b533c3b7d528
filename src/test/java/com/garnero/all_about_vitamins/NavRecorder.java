package com.garnero.all_about_vitamins;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

/** A NavController that records where it is sent instead of going there. */
public class NavRecorder extends NavController {
    public int destination;
    public Bundle args;
    public NavOptions navOptions;

    public NavRecorder(Context context) {
        super(context);
    }

    @Override
    public void navigate(int resId, Bundle args, NavOptions navOptions) {
        destination = resId;
        this.args = args;
        this.navOptions = navOptions;
    }
}
