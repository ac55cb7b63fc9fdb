package play.plustv.entertainment.activities;

import android.view.View;

/**
 * Shows the keyboard when the password field gains focus.
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
    final SplashScreen screen;

    PasswordFocusListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            screen.showKeyboard(view);
        }
    }
}
