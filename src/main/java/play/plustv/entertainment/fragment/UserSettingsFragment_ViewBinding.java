/*
 * Wires UserSettingsFragment to its layout: the constructor assigns the two password fields and
 * sets a click listener on each of the three buttons, keeping the button views so unbind can
 * remove those listeners. unbind clears fields and listeners and may run once; a second call
 * throws.
 */
package play.plustv.entertainment.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import play.plustv.entertainment.R;

/**
 * Binds the password fields of UserSettingsFragment and routes its three buttons to it.
 */
public class UserSettingsFragment_ViewBinding implements Unbinder {
    private UserSettingsFragment target;
    private View savePasswordView;
    private View checkUpdateView;
    private View resetAppView;

    public UserSettingsFragment_ViewBinding(UserSettingsFragment target, View source) {
        this.target = target;
        // view is reused for each button lookup; each found button goes into its own field before
        // its listener is set, which unbind relies on.
        View view;
        target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
        target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'confirmPassword'", EditText.class);
        // findRequiredView throws when the id is absent, naming the handler method in the message,
        // so a layout without one of the buttons fails here.
        view = Utils.findRequiredView(source, R.id.btn_save_password, "method 'savePassword'");
        savePasswordView = view;
        view.setOnClickListener(new SavePasswordClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_check_update, "method 'checkUpdate'");
        checkUpdateView = view;
        view.setOnClickListener(new CheckUpdateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_reset_app, "method 'onResetAppClicked'");
        resetAppView = view;
        view.setOnClickListener(new ResetAppClickListener(this, target));
    }

    @Override
    public void unbind() {
        UserSettingsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.newPassword = null;
        target.confirmPassword = null;

        // Removing each listener drops its reference to the fragment, so the button views no
        // longer reach it after unbind.
        savePasswordView.setOnClickListener(null);
        savePasswordView = null;
        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;
        resetAppView.setOnClickListener(null);
        resetAppView = null;
    }
}
