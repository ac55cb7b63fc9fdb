/*
 * Calls SplashScreen.startActivate when the activate control is clicked. DebouncingOnClickListener
 * routes the click to doClick and drops rapid repeat clicks.
 */
package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SplashActivateClickListener extends DebouncingOnClickListener {
    final SplashScreen_ViewBinding binding;
    final SplashScreen screen;

    SplashActivateClickListener(SplashScreen_ViewBinding splashScreen_ViewBinding, SplashScreen splashScreen) {
        this.binding = splashScreen_ViewBinding;
        this.screen = splashScreen;
    }

    @Override
    public void doClick(View view) {
        this.screen.startActivate();
    }
}
