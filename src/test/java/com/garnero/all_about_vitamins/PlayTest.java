/*
 * Drives MainActivity's Play Core update and rating prompts under Robolectric, with counting
 * subclasses of the library's fakes put in place of the activity's managers. start() builds the
 * activity, swaps in the fakes before setup() runs its lifecycle, and drains the main looper so
 * Task callbacks finish before any assertion. The update tests move the fake through its states
 * (available, accepted, downloading, downloaded) and call onActivityResult directly, then check
 * toasts, the progress layout and the snackbar. JUnit makes a new instance per test, so each test
 * gets fresh fakes, but the opening test reuses one Reviews across twenty activities so its count
 * adds up.
 */
package com.garnero.all_about_vitamins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The in-app update flow and the review on every 10th opening. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest {

    /**
     * Counts each start of an update flow and keeps the last request code, then calls the fake so
     * its own state still changes; without that call isConfirmationDialogVisible would stay false.
     */
    static class Updates extends FakeAppUpdateManager {
        int flows;
        int requestCode;

        Updates(Context context) {
            super(context);
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
            flows++;
            this.requestCode = requestCode;
            return super.startUpdateFlowForResult(info, type, activity, requestCode);
        }
    }

    /**
     * Counts calls to launchReviewFlow before the fake's own handling runs.
     */
    static class Reviews extends FakeReviewManager {
        int launches;

        Reviews(Context context) {
            super(context);
        }

        @Override
        public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
            launches++;
            return super.launchReviewFlow(activity, reviewInfo);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final Updates updates = new Updates(context);
    private final Reviews reviews = new Reviews(context);
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class);
        // The fields are set between buildActivity, which only creates the instance, and setup(),
        // which runs create, start and resume, so the update check made during setup already
        // reaches the fakes.
        controller.get().appUpdateManager = updates;
        controller.get().reviewManager = reviews;
        controller.setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView snackbarText(MainActivity activity) {
        // Returns null while no snackbar is showing, which the resume test relies on.
        return activity.findViewById(com.google.android.material.R.id.snackbar_text);
    }

    @Test
    public void updateFlowFromAvailableToInstalled() {
        updates.setUpdateAvailable(2);
        MainActivity activity = start();
        // start() alone opens a flexible flow with request code 33, and results for that flow come
        // back under the same code.
        assertTrue(updates.isConfirmationDialogVisible());
        assertEquals(AppUpdateType.FLEXIBLE, (int) updates.getTypeForUpdateInProgress());
        assertEquals(33, updates.requestCode);

        updates.userAcceptsUpdate();
        activity.onActivityResult(33, Activity.RESULT_OK, new Intent());
        assertEquals("Downloading update...", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.downloadProgressLayout.getVisibility());

        updates.downloadStarts();
        // For 5,250,000 of 10,500,000 bytes, shown in millions to one decimal, 5.25 becomes 5.3
        // and 10.5 stays, and the ratio gives 50.00%.
        updates.setTotalBytesToDownload(10_500_000);
        updates.setBytesDownloaded(5_250_000);
        idle();
        assertEquals("Downloading update... 5.3/10.5 Mbs [50.00%]", activity.downloadStatusText.getText().toString());

        updates.downloadCompletes();
        idle();
        assertEquals(View.GONE, activity.downloadProgressLayout.getVisibility());
        assertEquals("An update has just been downloaded.", snackbarText(activity).getText().toString());
        TextView install = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals("Install", install.getText().toString());
        // The Install action leads the fake on to its install splash.
        install.performClick();
        idle();
        assertTrue(updates.isInstallSplashScreenVisible());
    }

    @Test
    public void resumeOffersAnUpdateDownloadedMeanwhile() {
        updates.setUpdateAvailable(2);
        MainActivity activity = start();
        updates.userAcceptsUpdate();
        updates.downloadStarts();
        // Unregistering the activity's listener hides the completion from it, so no snackbar
        // appears until the resume path checks the install state on its own.
        activity.appUpdateManager.unregisterListener(activity.installStateListener);
        updates.downloadCompletes();
        idle();
        assertNull(snackbarText(activity));

        controller.pause().resume();
        idle();
        assertEquals("An update has just been downloaded.", snackbarText(activity).getText().toString());
    }

    @Test
    public void updateResultsOtherThanAcceptedAreToldOrIgnored() {
        updates.setUpdateAvailable(2);
        MainActivity activity = start();
        updates.userRejectsUpdate();

        // A null data intent, a cancel and the foreign request code 34 each leave no toast and no
        // progress bar.
        activity.onActivityResult(33, Activity.RESULT_OK, null);
        activity.onActivityResult(33, Activity.RESULT_CANCELED, new Intent());
        activity.onActivityResult(34, Activity.RESULT_OK, new Intent());
        assertNull(ShadowToast.getLatestToast());
        assertEquals(View.GONE, activity.downloadProgressLayout.getVisibility());

        // a failed flow is told and the update is checked again
        activity.onActivityResult(33, Activity.RESULT_FIRST_USER, new Intent());
        // The renewed check completes through Task listeners on the main looper; the count of 2 is
        // the flow from start() plus the one after the failure.
        idle();
        assertEquals("Update failed!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, updates.flows);
    }

    @Test
    public void reviewIsAskedOnEveryTenthOpening() {
        // Sized 21 so the index equals the opening number; index 0 stays unused.
        int[] launches = new int[21];
        for (int opening = 1; opening <= 20; opening++) {
            start();
            launches[opening] = reviews.launches;
            // Each pass destroys the activity and builds a new one, so the opening count the
            // activity keeps must outlive a single instance for launches to come at the 10th and
            // 20th.
            controller.pause().stop().destroy();
        }
        assertEquals(0, launches[9]);
        assertEquals(1, launches[10]);
        assertEquals(1, launches[19]);
        assertEquals(2, launches[20]);
    }
}
