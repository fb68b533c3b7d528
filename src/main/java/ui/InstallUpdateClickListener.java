/*
 * Click handler that tells the activity's app update manager to complete an update whose download
 * has finished. It keeps the activity so it can reach that manager at click time.
 */
package ui;

import android.view.View;

import com.garnero.all_about_vitamins.MainActivity;

/** The snackbar's Install: completes the downloaded update. */
public class InstallUpdateClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InstallUpdateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.appUpdateManager.completeUpdate();
    }
}
