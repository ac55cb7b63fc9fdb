/*
 * A click listener that closes the dialog it was given. It keeps the fragment reference, but a
 * click uses only the dialog.
 */
package play.plustv.entertainment.fragment;

import android.app.AlertDialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {

  final UserSettingsFragment fragment;
  final AlertDialog dialog;

  DismissClickListener(UserSettingsFragment fragment, AlertDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
  }
}
