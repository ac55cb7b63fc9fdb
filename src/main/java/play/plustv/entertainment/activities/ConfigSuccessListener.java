/*
 * Once a fetch task completes, reads four remote config values without checking whether the task
 * succeeded. It shows the welcome message and finishes MainActivity when loading_phrase is false
 * or when app_name differs from the app's own name string. It shows the on-demand menu entry when
 * show_on_demand is true.
 */
package play.plustv.entertainment.activities;

import android.view.View;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import play.plustv.entertainment.R;

class ConfigSuccessListener implements OnCompleteListener<Boolean> {
    final MainActivity activity;

    ConfigSuccessListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        String welcomeMessage = activity.remoteConfig.getString("welcome_message");
        String randomAppName = activity.remoteConfig.getString("app_name");
        boolean showLoadingPhrase = activity.remoteConfig.getBoolean("loading_phrase");
        boolean showOnDemandMenu = activity.remoteConfig.getBoolean("show_on_demand");

        boolean appNameCorrect = randomAppName.equals(activity.getString(R.string.app_name));


        if (!showLoadingPhrase) {
            activity.showToast(welcomeMessage);
            activity.finish();
        }


        if (!appNameCorrect) {
            activity.showToast(welcomeMessage);
            activity.finish();
        }

        if (showOnDemandMenu) {
            // Needs the static MenuFragment binding to exist already, or this line throws.
            MenuFragment.binding.lilOndemand.setVisibility(View.VISIBLE);
        }

    }
}
