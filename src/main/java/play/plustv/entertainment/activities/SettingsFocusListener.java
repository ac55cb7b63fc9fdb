/*
 * Passes every focus change of the view, gained or lost, to the fragment's sendMenuState as a
 * boolean.
 */
package play.plustv.entertainment.activities;

import android.view.View;

class SettingsFocusListener implements View.OnFocusChangeListener {
    final MenuFragment fragment;

    SettingsFocusListener(MenuFragment settingsFragmnet) {
        this.fragment = settingsFragmnet;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.sendMenuState(hasFocus);
    }
}
