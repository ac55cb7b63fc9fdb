/*
 * Handles the save button of the dialog that sets the parental password used by the lock dialogs.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import play.plustv.entertainment.utils.AppUtils;

/**
 * Saves a new parental password when both fields hold the same non-empty text; otherwise the
 * dialog stays open.
 */
class NewPasswordSaveListener implements View.OnClickListener {
    final LiveActivity activity;
    final EditText password;
    final EditText confirm;
    final AlertDialog dialog;

    NewPasswordSaveListener(LiveActivity liveActivity, EditText password, EditText confirm, AlertDialog alertDialog) {
        this.activity = liveActivity;
        this.password = password;
        this.confirm = confirm;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        String text = password.getText().toString();
        // Both fields must hold exactly the same text, and empty text is refused even when both
        // fields are empty.
        if (text.isEmpty() || !text.equals(confirm.getText().toString())) {
            activity.showToast("Passwords do not match");
        } else {
            AppUtils.editor.putString("user_password", text);
            // commit writes synchronously, so the new value is stored before the dialog closes and
            // the lock dialogs read it on their next check.
            AppUtils.editor.commit();
            dialog.dismiss();
        }
    }
}
