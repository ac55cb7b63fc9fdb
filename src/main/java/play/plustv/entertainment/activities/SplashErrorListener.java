package play.plustv.entertainment.activities;

/**
 * Error callback for the splash request; failures are ignored here, so nothing is shown.
 */
class SplashErrorListener implements c.a.a.s.a_2 {
    final SplashScreen screen;

    SplashErrorListener(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void a(c.a.a.x error) {

    }
}
