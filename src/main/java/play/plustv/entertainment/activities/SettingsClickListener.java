/*
 * A click sends empty message 4 to the static MainActivity.playerHandler; NavigationHandler maps
 * code 4 to opening SettingsActivity. While the handler is null the click is dropped.
 */
package play.plustv.entertainment.activities;

import android.os.Handler;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    SettingsClickListener(MenuFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        Handler handler = MainActivity.playerHandler;
        if (handler != null) {
            handler.sendEmptyMessage(4);
        }
    }
}
