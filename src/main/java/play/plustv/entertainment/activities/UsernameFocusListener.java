package play.plustv.entertainment.activities;

import android.view.View;

/**
 * Shows the keyboard when the username field gains focus.
 */
class UsernameFocusListener implements View.OnFocusChangeListener {
    final SplashScreen screen;

    UsernameFocusListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            screen.showKeyboard(view);
        }
    }
}
