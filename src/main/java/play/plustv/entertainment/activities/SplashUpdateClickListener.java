/*
 * Calls SplashScreen.checkUpdate when the update control is clicked. It is debounced, so a fast
 * double tap starts one check rather than two.
 */
package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashUpdateClickListener extends DebouncingOnClickListener {
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    SplashUpdateClickListener(SplashScreen_ViewBinding splashScreen_ViewBinding, SplashScreen splashScreen) {
        this.binding = splashScreen_ViewBinding;
        this.screen = splashScreen;
    }

    @Override
    public void doClick(View view) {
        this.screen.checkUpdate();
    }
}
