/*
 * Success callback for an app update info request that hands control back to the activity once an
 * update is ready to install.
 */
package ui;

import com.garnero.all_about_vitamins.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;

/** On resume: an update that was downloaded meanwhile is offered for install. */
public class ResumeUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public ResumeUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Only the DOWNLOADED status shows the snackbar; pending, downloading, installed or failed
        // updates leave the screen unchanged.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
