/*
 * Click handler for the exit dialog's close button: it dismisses the dialog first, then finishes
 * MainActivity.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.view.View;

class ExitConfirmListener implements View.OnClickListener {
  final MainActivity activity;
  final AlertDialog dialog;

  ExitConfirmListener(MainActivity activity, AlertDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    activity.finish();
  }
}
