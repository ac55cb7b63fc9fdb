package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the activate button click to the splash screen's startActivate.
 */
class SplashActivateClickListener extends b_2 {
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    SplashActivateClickListener(SplashScreen_ViewBinding splashScreen_ViewBinding, SplashScreen splashScreen) {
        this.binding = splashScreen_ViewBinding;
        this.screen = splashScreen;
    }

    @Override
    public void a(View view) {
        this.screen.startActivate();
    }
}
