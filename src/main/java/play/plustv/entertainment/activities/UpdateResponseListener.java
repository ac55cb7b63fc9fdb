/*
 * Handles an update-check reply, which Volley delivers as a JSON string. If status is success, it
 * fills the dialog_message layout with the update title, text and button label and shows it. The
 * yes and cancel buttons then get listeners that receive the dialog, and yes also receives the
 * parsed JSON. Any other status shows the reply's message in a long toast. Text that is not a JSON
 * object is only logged.
 */
package play.plustv.entertainment.activities;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import play.plustv.entertainment.R;

class UpdateResponseListener implements Response.Listener<String> {
    final SplashScreen screen;

    UpdateResponseListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void onResponse(String str) {
        try {
            final JSONObject jSONObject = new JSONObject(str);
            // optString does not throw on a missing key, so a reply without status falls through
            // to the toast.
            if (jSONObject.optString("status").equals("success")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
                View inflate = this.screen.getLayoutInflater().inflate(R.layout.dialog_message, null);
                Button button = (Button) inflate.findViewById(R.id.yes_button);
                Button button2 = (Button) inflate.findViewById(R.id.cancel_button);
                TextView textView = (TextView) inflate.findViewById(R.id.dialog_title);
                TextView textView2 = (TextView) inflate.findViewById(R.id.dialog_text);
                button.setText(this.screen.getResources().getString(R.string.update));
                textView2.setText(this.screen.getResources().getString(R.string.update_message));
                textView.setText(this.screen.getResources().getString(R.string.update_message_title));
                builder.setView(inflate);
                final AlertDialog create = builder.create();
                create.show();
                button.setOnClickListener(new UpdateConfirmClickListener(this, create, jSONObject));
                button2.setOnClickListener(new UpdateCancelClickListener(this, create));
                // Returning here keeps the message toast from appearing alongside the dialog.
                return;
            }
            Toast.makeText(this.screen.getApplicationContext(), jSONObject.optString("message"), 1).show();
        } catch (JSONException e) {
            Log.e("TAG", e.getMessage());
            e.printStackTrace();
        }
    }
}
