/*
 * Checks the typed text against the parental password stored under "user_password" and, on a
 * match, also closes the channel settings popup.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.utils.AppUtils;

/**
 * Password dialog for removing a channel lock: a correct password unlocks and saves it, and the
 * dialog closes either way.
 */
class ChannelPasswordClickListener implements View.OnClickListener {
    final LiveActivity activity;
    final EditText text;
    final Channel channel;
    final AlertDialog dialog;

    ChannelPasswordClickListener(LiveActivity liveActivity, EditText editText, Channel channel, AlertDialog alertDialog) {
        this.activity = liveActivity;
        this.text = editText;
        this.channel = channel;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        String obj = text.getText().toString();
        // Empty input is refused before comparing, and the comparison is exact, so "1234 " does
        // not match "1234".
        if (obj.isEmpty() || !obj.equals(AppUtils.prefs.getString("user_password", ""))) {
            activity.showToast("Wrong Password");
        } else {
            channel.setLocked(false);
            // The unlocked state is saved before the settings popup closes; the password dialog is
            // dismissed after the branch either way.
            LiveActivity.saveChannelState(activity, channel);
            activity.channelSettingsPopup.dismiss();
        }
        dialog.dismiss();
    }
}
