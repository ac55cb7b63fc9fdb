/*
 * Passes every focus change of the view, gained or lost, to the fragment's sendMenuState as a
 * boolean.
 */
package play.plustv.entertainment.activities;

import android.view.View;

class LiveFocusListener implements View.OnFocusChangeListener {
    final MenuFragment fragment;

    LiveFocusListener(MenuFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        fragment.sendMenuState(hasFocus);
    }
}
