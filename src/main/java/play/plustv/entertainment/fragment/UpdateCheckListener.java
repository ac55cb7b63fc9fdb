/*
 * Handles the reply to the update check. It parses the body as JSON; a status of "success" shows a
 * dialog whose update button opens the reply's url with ACTION_VIEW, and any other status shows
 * the reply's message as a long toast. A null response does nothing, and a body that is not a JSON
 * object is logged and otherwise ignored.
 */
package play.plustv.entertainment.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import play.plustv.entertainment.R;

class UpdateCheckListener implements Response.Listener<String> {

  final UserSettingsFragment fragment;

  UpdateCheckListener(UserSettingsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onResponse(String response) {

    if (response != null) {
      JSONObject data;
      try {
        data = new JSONObject(response);

        // optString returns an empty string for a missing key instead of throwing, so a reply
        // without a status takes the toast path.
        String status = data.optString("status");

        if (status.equals("success")) {
          AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
          LayoutInflater inflater = fragment.getLayoutInflater();
          // Inflated with no parent; setView below places it in the dialog.
          View dialog = inflater.inflate(R.layout.dialog_message, null);
          Button btnYes = dialog.findViewById(R.id.yes_button);
          Button btnCancel = dialog.findViewById(R.id.cancel_button);
          TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
          TextView dialogText = dialog.findViewById(R.id.dialog_text);
          btnYes.setText(fragment.getResources().getString(R.string.update));
          dialogText.setText(fragment.getResources().getString(R.string.update_message));
          dialogTitle.setText(fragment.getResources().getString(R.string.update_message_title));

          builder.setView(dialog);

          // The dialog is created and shown before the button listeners are set; clicks can only
          // come after this, so they all reach the listeners.
          final AlertDialog updateDialog = builder.create();
          updateDialog.show();

          btnYes.setOnClickListener(view -> {
            // The url is read only on click, from the parsed object that this lambda captures.
            String url = data.optString("url");

            // ACTION_VIEW with the parsed URI lets the system pick the app that handles the
            // address.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            fragment.startActivity(intent);
            updateDialog.dismiss();
          });

          btnCancel.setOnClickListener(view -> {
            updateDialog.dismiss();
          });
        } else {

          // The server's message is shown as it is; a missing key gives an empty toast.
          String message = data.optString("message");
          Toast.makeText(fragment.getContext(), message, Toast.LENGTH_LONG).show();
        }
      } catch (JSONException e) {
        // Only JSONException from the JSONObject constructor is caught here; the optString reads
        // do not throw.
        Log.e("TAG", e.getMessage());
        e.printStackTrace();
      }
    }
  }
}
