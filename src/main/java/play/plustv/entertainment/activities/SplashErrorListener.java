package play.plustv.entertainment.activities;

/**
 * Error callback for the splash request; failures are ignored here, so nothing is shown.
 */
class SplashErrorListener implements com.android.volley.Response.ErrorListener {
    final SplashScreen screen;

    SplashErrorListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {

    }
}
