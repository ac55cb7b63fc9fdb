/*
 * Checks the typed text against the parental password stored under "user_password"; on a match it
 * switches the live screen to the chosen package. The screen's package and channel positions
 * change, the package's channels load, and focus moves to the channel list.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import play.plustv.entertainment.models.ChannelPackage;
import play.plustv.entertainment.utils.AppUtils;

/**
 * Password dialog for a locked package picked in the list: a correct password opens it as an
 * unlocked pick would, and the dialog closes either way.
 */
class CategoryPositionPasswordClickListener implements View.OnClickListener {
    final LiveActivity activity;
    final EditText text;
    final int index;
    final ChannelPackage category;
    final AlertDialog dialog;

    CategoryPositionPasswordClickListener(LiveActivity liveActivity, EditText editText, int index, ChannelPackage category, AlertDialog alertDialog) {
        this.activity = liveActivity;
        this.text = editText;
        this.index = index;
        this.category = category;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        String obj = text.getText().toString();
        // Empty input is refused first, and the comparison is exact, so case and spaces count.
        if (obj.isEmpty() || !obj.equals(AppUtils.prefs.getString("user_password", ""))) {
            activity.showToast("Wrong Password");
        } else {
            // The index is the package's row in the package list; the channel position resets so
            // the new package opens at its first channel.
            activity.packagePosition = index;
            activity.channelPosition = 0;
            LiveActivity.loadPackageChannels(activity, category.getId());
            // Runs after both positions are set, so the selection saved is the new package with
            // channel 0.
            activity.saveSelection();
            // Focus goes to the channel list so the remote's keys move through the newly loaded
            // channels from the first row.
            activity.channelsRV.requestFocus();
            activity.channelsRV.setSelection(0);
        }
        dialog.dismiss();
    }
}
