package com.garnero.all_about_vitamins;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;

/**
 * Finishes right after handing off to MainActivity, so it never stays on the back stack.
 */
public class SplashActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        final SplashScreen splashScreen;
        // The library picks the Android 12 (S) or the older splash itself. It is installed before
        // super.onCreate and its keep-on-screen condition is set after it.
        splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);
        splashScreen.setKeepOnScreenCondition(() -> false);

        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        finish();
    }
}
