/*
 * Handles three buttons wired by UserSettingsFragment_ViewBinding. savePassword stores the new
 * password in AppUtils.editor once both fields agree; checkUpdate sends an AppInfoRequest by POST
 * through the shared Volley queue, with listeners that handle the reply or the error;
 * onResetAppClicked shows a yes/cancel dialog whose yes button hands over to LogoutClickListener.
 */
package play.plustv.entertainment.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.Request;

import net.idik.lib.cipher.so.CipherClient;

import play.plustv.entertainment.R;
import play.plustv.entertainment.utils.AppUtils;
import play.plustv.entertainment.utils.VolleyQueue;

/**
 * Sets the parental password, checks for an app update and resets the app (log out).
 */
public class UserSettingsFragment extends BaseFragment {

    @BindView(R.id.new_password)
    EditText newPassword;
    @BindView(R.id.confirm_password)
    EditText confirmPassword;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_settings;
    }

    @OnClick(R.id.btn_save_password)
    void savePassword() {
        String password = newPassword.getText().toString();
        // An empty password is refused like a mismatch: two empty fields fail the isEmpty check
        // and show "Passwords do not match".
        if (password.isEmpty() || !password.equals(confirmPassword.getText().toString())) {
            Toast.makeText(getContext(), "Passwords do not match", Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.editor.putString("user_password", password);
            // commit writes synchronously on the calling thread, so the toast after it appears
            // only once the value is stored.
            AppUtils.editor.commit();
            Toast.makeText(getContext(), "Password saved", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.btn_check_update)
    void checkUpdate() {
        AppInfoRequest request = new AppInfoRequest(this, Request.Method.POST, CipherClient.url2(),
                new UpdateCheckListener(this), new UpdateErrorListener(this));
        // Volley sends the request off the calling thread; the result comes back through
        // UpdateCheckListener or UpdateErrorListener, not through this method.
        VolleyQueue.getInstance(getContext()).add(request);
    }

    @OnClick(R.id.btn_reset_app)
    void onResetAppClicked() {
        View view = getLayoutInflater().inflate(R.layout.dialog_message, null);
        Button yesButton = view.findViewById(R.id.yes_button);
        yesButton.setText("Yes");
        ((TextView) view.findViewById(R.id.dialog_title)).setText("Reset app");
        ((TextView) view.findViewById(R.id.dialog_text)).setText("Log out and clear all stored data?");
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setView(view).create();
        dialog.show();
        // Both listeners receive the dialog instance along with the fragment; they are attached
        // after show, while the dialog is already built around this view.
        yesButton.setOnClickListener(new LogoutClickListener(this, dialog));
        view.findViewById(R.id.cancel_button).setOnClickListener(new DismissClickListener(this, dialog));
    }
}
