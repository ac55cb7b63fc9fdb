package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the update button click to the splash screen's checkUpdate.
 */
class SplashUpdateClickListener extends b_2 {
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    SplashUpdateClickListener(SplashScreen_ViewBinding splashScreen_ViewBinding, SplashScreen splashScreen) {
        this.binding = splashScreen_ViewBinding;
        this.screen = splashScreen;
    }

    @Override
    public void a(View view) {
        this.screen.checkUpdate();
    }
}
