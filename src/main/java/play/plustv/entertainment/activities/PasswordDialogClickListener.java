/*
 * Checks the text typed in a password dialog against the value stored under user_password in
 * AppUtils.prefs. On a match it plays the chosen channel, shows its info for the given position,
 * hides the menu and clears the search key buffer. Otherwise it shows a Wrong Password toast. The
 * dialog is dismissed in both cases.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.utils.AppUtils;

class PasswordDialogClickListener implements View.OnClickListener {
    final LiveActivity activity;
    final EditText text;
    final Channel channel;
    final int position;
    final AlertDialog dialog;

    PasswordDialogClickListener(LiveActivity liveActivity, EditText editText, Channel channel, int i, AlertDialog alertDialog) {
        this.activity = liveActivity;
        this.text = editText;
        this.channel = channel;
        this.position = i;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        String obj = text.getText().toString();
        String string = AppUtils.prefs.getString("user_password", "");
        // Empty input is refused even when the stored value is also empty, which is the default
        // when nothing is saved.
        if (obj.isEmpty() || !obj.equals(string)) {
            activity.showToast("Wrong Password");
        } else {
            LiveActivity.playChannel(activity, channel);
            activity.showChannelInfo(position);
            activity.hideMenu();
            activity.searchKeyBuffer = "";
        }
        dialog.dismiss();
    }
}
