/*
 * Click listener for the cancel button of the update dialog.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.view.View;

/**
 * Closes the update dialog.
 */
class UpdateCancelClickListener implements View.OnClickListener {
    final UpdateResponseListener listener;
    final AlertDialog dialog;

    UpdateCancelClickListener(UpdateResponseListener listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog closes; no other state changes.
        dialog.dismiss();
    }
}
