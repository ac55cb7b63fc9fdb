/*
 * Binds SettingsActivity's navigation view from the layout, and unbind clears it again. A second
 * unbind throws IllegalStateException.
 */
package play.plustv.entertainment.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import play.plustv.entertainment.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
    this.target = target;

    // Fails if the layout lacks settings_navigation or that view is not a NavigationView.
    target.settingsNavigation = Utils.findRequiredViewAsType(source, R.id.settings_navigation, "field 'settingsNavigation'", NavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeated call hit the check above.
    this.target = null;

    target.settingsNavigation = null;
  }
}
