/*
 * Receives Volley request errors for the splash screen. onErrorResponse takes no action on them,
 * and the screen reference is only stored.
 */
package play.plustv.entertainment.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SplashErrorListener implements Response.ErrorListener {
    final SplashScreen screen;

    SplashErrorListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
