package com.garnero.all_about_vitamins;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import f.i_2;

/**
 * Finishes right after handing off to MainActivity, so it never stays on the back stack.
 */
public class SplashActivity extends i_2 {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        final k0.b_2 splashScreen;
        // Android 12 (S) and later use k0.c_2; older releases use k0.b_2. a() runs before
        // super.onCreate and b() after it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashScreen = new k0.c_2(this);
        } else {
            splashScreen = new k0.b_2(this);
        }
        splashScreen.a();
        super.onCreate(savedInstanceState);
        splashScreen.b(() -> false);

        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
