/*
 * Robolectric tests that drive MainActivity at a fixed 411 by 891 dp screen. They cover launch
 * through the splash screen, drawer items, dashboard cards, Back and Up handling, the exit dialog
 * and the options menu. Helpers run queued main-looper work after each action. Two tests swap in a
 * NavRecorder so navigation calls are recorded rather than performed. Static fields on
 * MainActivity and CategoryListener carry mode and category between screens, so the tests read
 * them right after each action.
 */
package com.garnero.all_about_vitamins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import shared.CategoryListener;

/** Start, drawer, back, Up, options menu, sharing the app and feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class MainActivityTest {

    /**
     * Builds the activity through create, start and resume, then runs whatever it posted to the
     * main looper, so fragments and the toolbar title are in place before any assertion.
     */
    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the drawer's closing slide run to its end: time passes, then one frame is drawn. */
    private static void settle(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.drawerLayout.computeScroll();
        idle();
    }

    private static int destination(MainActivity activity) {
        return activity.navController.getCurrentDestination().getId();
    }

    private static void drawerItem(MainActivity activity, int id) {
        // Opens the drawer without animation so it is open at once. The item is then triggered by
        // id as a tap would trigger it, and settle lets the closing slide finish so isDrawerOpen
        // reads false.
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        activity.navigationView.getMenu().performIdentifierAction(id, 0);
        settle(activity);
    }

    private static Intent chosen(MainActivity activity) {
        // Share and feedback go through a chooser, so the intent under test is the one wrapped in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void startShowsDashboardUnderAppTitleWithBanner() {
        // The splash activity only forwards to MainActivity and finishes. Its start intent is
        // reused so MainActivity is launched the same way.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        assertEquals("All About Vitamins", activity.toolbar.getTitle().toString());
        assertEquals(R.id.dashboardFragment, destination(activity));
        assertTrue(activity.onDashboard);
        // 411 dp wide: 411 / 320 × 50 = 64 dp high, under the cap of 15 % of the height
        assertSame(activity.adView, activity.adContainerView.getChildAt(0));
        assertEquals(411, activity.adView.adSize.width);
        assertEquals(64, activity.adView.adSize.height);
    }

    @Test
    public void drawerItemsOpenScreensOrFireIntentsAndCloseTheDrawer() {
        MainActivity activity = start();
        drawerItem(activity, R.id.privacyPolicyFragment);
        assertEquals(R.id.privacyPolicyFragment, destination(activity));
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        TextView policy = activity.findViewById(R.id.privacyPolicyText);
        // The policy view shows the whole string resource, and the toolbar takes the destination's
        // label.
        assertEquals(activity.getString(R.string.privacy_policy), policy.getText().toString());
        assertEquals("Privacy Policy", activity.toolbar.getTitle().toString());

        drawerItem(activity, R.id.share);
        Intent share = chosen(activity);
        assertEquals("Download All About Vitamins "
                        + "https://play.google.com/store/apps/details?id=com.garnero.all_about_vitamins",
                share.getStringExtra(Intent.EXTRA_TEXT));

        drawerItem(activity, R.id.facebook);
        // no Facebook app here, so the web page opens
        assertEquals("https://www.facebook.com/examplepage",
                shadowOf(activity).getNextStartedActivity().getDataString());

        drawerItem(activity, R.id.send);
        Intent mail = chosen(activity);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Feedback for All About Vitamins", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the version line and the closing prompt of the mail body are checked, so the rest
        // of the body may vary.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("\n App Version: 3.2.18\n"));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).endsWith("feedback : "));
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        drawerItem(activity, R.id.dashboardFragment);
        assertEquals(R.id.dashboardFragment, destination(activity));
    }

    @Test
    public void dashboardCardsOpenTheDictionaryOrTheTerminology() {
        MainActivity activity = start();
        NavRecorder recorder = new NavRecorder(activity);
        View dictionary = activity.findViewById(R.id.cardDictionary);
        // Navigation.findNavController walks up from the clicked view, so a recorder set on the
        // card's parent catches the click without touching the activity's real controller. The
        // terminology click is recorded too, so it reaches the same recorder.
        Navigation.setViewNavController((View) dictionary.getParent(), recorder);

        dictionary.performClick();
        assertEquals(R.id.dictionaryModesFragment, recorder.destination);
        // The mode flag is static on CategoryListener, so it can be read right after the click;
        // the terminology card sets it back to false.
        assertTrue(CategoryListener.dictionaryMode);
        activity.findViewById(R.id.cardTerminology).performClick();
        assertEquals(R.id.dictionaryDashboardFragment, recorder.destination);
        assertFalse(CategoryListener.dictionaryMode);
    }

    @Test
    public void drawerItemsSetTheirCategoryAndModeBeforeNavigating() {
        MainActivity activity = start();
        NavRecorder recorder = new NavRecorder(activity);
        // Replacing the activity's controller records the drawer's navigate calls, with their
        // NavOptions, instead of switching screens.
        activity.navController = recorder;
        int[] items = {R.id.vitamins, R.id.minerals, R.id.nutrition};
        String[] categories = {"vit", "min", "nut"};
        String[] titles = {"Vitamins", "Body Minerals", "Nutrition"};
        for (int i = 0; i < items.length; i++) {
            drawerItem(activity, items[i]);
            assertEquals(R.id.chaptersFragment, recorder.destination);
            // Each category item pops back to the dashboard before opening the chapters, so the
            // back stack holds the dashboard plus a single chapters screen.
            assertEquals(R.id.dashboardFragment, recorder.navOptions.getPopUpToId());
            assertEquals(categories[i], MainActivity.currentCategory);
            // Before navigating, the title is stored in the shared ViewModel under one fixed key,
            // and each item overwrites it in turn.
            assertEquals(titles[i], activity.viewModel.getTitle(2147483646));
        }
        drawerItem(activity, R.id.dictionaryBookmarks);
        assertEquals(R.id.favoriteWordsFragment, recorder.destination);
        assertTrue(CategoryListener.dictionaryMode);
        drawerItem(activity, R.id.terminologyBookmarks);
        // The terminology bookmarks item sets the mode flag back to false.
        assertFalse(CategoryListener.dictionaryMode);
        drawerItem(activity, R.id.shortQuestionsCategoryFragment);
        assertEquals(R.id.shortQuestionsCategoryFragment, recorder.destination);
        drawerItem(activity, R.id.favoriteQuestionsDashboardFragment);
        assertEquals(R.id.favoriteQuestionsDashboardFragment, recorder.navOptions.getPopUpToId());
        drawerItem(activity, R.id.about);
        assertEquals(R.id.about, recorder.destination);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheDrawerThenLeavesScreensAndUpNavigatesUp() {
        MainActivity activity = start();
        activity.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, Back only closes it; no exit dialog appears and the screen stays.
        activity.onBackPressed();
        settle(activity);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        drawerItem(activity, R.id.privacyPolicyFragment);
        // Away from the dashboard, Back pops to it and the toolbar title returns to the app name.
        activity.onBackPressed();
        idle();
        assertEquals(R.id.dashboardFragment, destination(activity));
        assertEquals("All About Vitamins", activity.toolbar.getTitle().toString());

        drawerItem(activity, R.id.privacyPolicyFragment);
        // onSupportNavigateUp returns true when navigation handled Up; it lands on the dashboard
        // without the exit dialog.
        assertTrue(activity.onSupportNavigateUp());
        idle();
        assertEquals(R.id.dashboardFragment, destination(activity));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOnTheDashboardAsksBeforeLeaving() {
        // The controller is kept so the activity can be destroyed at the end and the
        // text-to-speech shutdown checked.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to exit?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button only closes the dialog; the activity keeps running, and the next
        // Back asks again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button finishes the activity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying the activity shuts down its TextToSpeech engine.
        assertTrue(shadowOf(activity.textToSpeech).isShutdown());
    }

    @Test
    public void optionsMenuItemsAct() {
        MainActivity activity = start();
        String store = "https://play.google.com/store/apps/details?id=com.garnero.all_about_vitamins";

        // RoboMenuItem stands in for a tapped menu entry, with only its id set.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_share));
        assertTrue(chosen(activity).getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_more_apps));
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Rating and updating open the same store page, and each intent names the store app's
        // package, so it targets that app alone.
        for (int item : new int[]{R.id.menu_rate_app, R.id.menu_update}) {
            activity.onOptionsItemSelected(new RoboMenuItem(item));
            Intent page = shadowOf(activity).getNextStartedActivity();
            assertEquals(store, page.getDataString());
            assertEquals("com.android.vending", page.getPackage());
        }

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_feedback));
        assertEquals("message/rfc822", chosen(activity).getType());
        // Menu actions leave the current destination unchanged.
        assertEquals(R.id.dashboardFragment, destination(activity));
    }
}
