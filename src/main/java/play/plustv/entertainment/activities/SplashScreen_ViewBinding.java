/*
 * Binds SplashScreen's two buttons, two text fields, message text, form layout and progress bar.
 * Activate clicks go to startActivate and update clicks go to checkUpdate. unbind clears all of
 * these once and removes both click listeners; a second call throws IllegalStateException.
 */
package play.plustv.entertainment.activities;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import play.plustv.entertainment.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  /**
   * Kept so unbind can remove the click listeners after the button fields are nulled.
   */
  private View activateClick;

  private View updateClick;

  @UiThread
  public SplashScreen_ViewBinding(final SplashScreen target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.activate_btn, "field 'activateButton' and method 'startActivate'");
    target.activateButton = Utils.castView(view, R.id.activate_btn, "field 'activateButton'", Button.class);
    activateClick = view;
    // DebouncingOnClickListener drops a click that follows another before it has re-enabled
    // itself, so a quick double press calls startActivate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.startActivate();
      }
    });
    view = Utils.findRequiredView(source, R.id.update_btn, "field 'updateButton' and method 'checkUpdate'");
    target.updateButton = Utils.castView(view, R.id.update_btn, "field 'updateButton'", Button.class);
    updateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkUpdate();
      }
    });
    // These lookups fail if the layout lacks the id or the view has another type.
    target.usernameEditBox = Utils.findRequiredViewAsType(source, R.id.username_editText, "field 'usernameEditBox'", EditText.class);
    target.passwordEditBox = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'passwordEditBox'", EditText.class);
    target.messageTxtView = Utils.findRequiredViewAsType(source, R.id.activation_message, "field 'messageTxtView'", TextView.class);
    target.act_layout = Utils.findRequiredViewAsType(source, R.id.activation_layout, "field 'act_layout'", LinearLayout.class);
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreen target = this.target;
    // target is nulled right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activateButton = null;
    target.updateButton = null;
    target.usernameEditBox = null;
    target.passwordEditBox = null;
    target.messageTxtView = null;
    target.act_layout = null;
    target.mLoading = null;

    // Uses the saved view, since target.activateButton and target.updateButton are already null at
    // this point.
    activateClick.setOnClickListener(null);
    activateClick = null;
    updateClick.setOnClickListener(null);
    updateClick = null;
  }
}
