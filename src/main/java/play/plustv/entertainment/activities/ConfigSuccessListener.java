package play.plustv.entertainment.activities;

import android.view.View;

import c.c.a.b.g.c_2;
import c.c.a.b.g.h_2;

import play.plustv.entertainment.R;

/**
 * Applies remote config once it arrives: it can close the app or show the on-demand menu entry.
 */
class ConfigSuccessListener implements c_2<Boolean> {
    final MainActivity activity;

    ConfigSuccessListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void a(h_2<Boolean> task) {
        String welcomeMessage = activity.remoteConfig.b("welcome_message");
        String randomAppName = activity.remoteConfig.b("app_name");
        boolean showLoadingPhrase = activity.remoteConfig.a("loading_phrase");
        boolean showOnDemandMenu = activity.remoteConfig.a("show_on_demand");

        // A mismatched remote app name closes the activity as well.
        boolean appNameCorrect = randomAppName.equals(activity.getString(R.string.app_name));


        // Both checks run on their own, so when both fail the toast shows twice and finish() is
        // called twice.
        if (!showLoadingPhrase) {
            activity.showToast(welcomeMessage);
            activity.finish();
        }


        if (!appNameCorrect) {
            activity.showToast(welcomeMessage);
            activity.finish();
        }

        if (showOnDemandMenu) {
            // Only turns the button visible; it is never hidden here.
            MenuFragment.instance.onDemandButton.setVisibility(View.VISIBLE);
        }

    }
}
