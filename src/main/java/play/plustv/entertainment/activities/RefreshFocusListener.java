/*
 * Passes every focus change of the view, gained or lost, to the fragment's sendMenuState as a
 * boolean.
 */
package play.plustv.entertainment.activities;

import android.view.View;

class RefreshFocusListener implements View.OnFocusChangeListener {
    final MenuFragment fragment;

    RefreshFocusListener(MenuFragment refreshFragment) {
        this.fragment = refreshFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.sendMenuState(hasFocus);
    }
}
