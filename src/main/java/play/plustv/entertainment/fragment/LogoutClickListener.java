/*
 * Logs the user out on click. It clears the stored credentials and every database table, closes
 * the dialog, then starts the splash screen from the fragment.
 */
package play.plustv.entertainment.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import play.plustv.entertainment.activities.SplashScreen;
import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.utils.AppUtils;

class LogoutClickListener implements View.OnClickListener {

  final UserSettingsFragment fragment;
  final AlertDialog dialog;

  LogoutClickListener(UserSettingsFragment fragment, AlertDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    // These edits wait in the shared editor until commit below, which writes them synchronously,
    // so the database wipe runs before the keys are saved.
    AppUtils.editor.putString("username", null);
    AppUtils.editor.putString("password", null);
    AppUtils.editor.putString("user_password", null);

    AppDatabase.getInstance(fragment.getContext()).clearAllTables();

    AppUtils.editor.commit();
    dialog.dismiss();
    // The splash screen is started on top of the current activity; this listener does not finish
    // that activity.
    Intent intentRedirect = new Intent(fragment.getActivity(), SplashScreen.class);
    fragment.startActivity(intentRedirect);
  }
}
