/*
 * Click handler for the exit dialog's cancel button: it only closes the dialog, and the activity
 * keeps running.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
  final MainActivity activity;
  final AlertDialog dialog;

  DismissDialogListener(MainActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
