package com.garnero.all_about_vitamins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/** The interstitial is loaded, shown and cleared by its time gates. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MainActivity activity;
    private long now;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        activity.interstitialAd = null;
        now = SystemClock.elapsedRealtime();
        MainActivity.interstitialIntervalMs = 60000L;
    }

    @Test
    public void interstitialIsShownAtMostOncePerIntervalAndClearedWhenDismissed() {
        // a load starts only 40 s before the ad is due
        MainActivity.lastInterstitialTime = now - 10_000;
        activity.loadInterstitialAd();
        assertNull(activity.interstitialAd);

        MainActivity.lastInterstitialTime = now - 30_000;
        activity.showAdIfDue();
        assertNotNull(activity.interstitialAd);
        assertEquals(60000L, MainActivity.interstitialIntervalMs);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
        activity.showAdIfDue();
        // shown, then dismissed: the ad is cleared and the next one is due 130 s later
        assertNull(activity.interstitialAd);
        assertEquals(130000L, MainActivity.interstitialIntervalMs);
        assertEquals(SystemClock.elapsedRealtime(), MainActivity.lastInterstitialTime);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(89));
        activity.showAdIfDue();
        assertNull(activity.interstitialAd);
    }

    @Test
    public void dueWithNoAdLoadedStartsALoadAndRestartsTheInterval() {
        MainActivity.lastInterstitialTime = now - 61_000;
        activity.showAdIfDue();
        assertNotNull(activity.interstitialAd);
        assertEquals(130000L, MainActivity.interstitialIntervalMs);
        assertEquals(now, MainActivity.lastInterstitialTime);
    }

    @Test
    public void aLaterActivityFindsTheAdsInitializedAndLoadsAtOnce() {
        // the initialization ran once, for the first activity; the next one is told at once
        MainActivity.lastInterstitialTime = now - 30_000;
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(second.interstitialAd);
    }
}
