/*
 * Success callback for an update info request. When an update is available and the flexible type
 * is allowed, it starts the update flow through the activity's update manager, so the result comes
 * back to that activity.
 */
package ui;

import android.content.IntentSender;

import com.garnero.all_about_vitamins.MainActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

/** On start: an available update that may be flexible is started, with request code 33. */
public class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Both checks are needed: an available update that allows only the immediate type starts
        // nothing, and neither does an allowed type with no update.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                        AppUpdateType.FLEXIBLE, activity, 33);
            } catch (IntentSender.SendIntentException e) {
                // A failed intent send is only logged, so no flow starts and the user sees
                // nothing.
                e.printStackTrace();
            }
        }
    }
}
