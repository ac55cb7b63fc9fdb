/*
 * Click listener for the confirm button of the update dialog; it hands the reply's "url" value to
 * the system as a view intent.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONObject;

/**
 * Opens the update link of the reply and closes the update dialog.
 */
class UpdateConfirmClickListener implements View.OnClickListener {
    final UpdateResponseListener listener;
    final AlertDialog dialog;
    final JSONObject json;

    UpdateConfirmClickListener(UpdateResponseListener listener, AlertDialog dialog, JSONObject json) {
        this.listener = listener;
        this.dialog = dialog;
        this.json = json;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // optString returns a string even when the key is missing, so no JSONException can come
        // from this line.
        intent.setData(Uri.parse(json.optString("url")));
        // The activity is started from the screen held by the update response listener.
        listener.screen.startActivity(intent);
        dialog.dismiss();
    }
}
