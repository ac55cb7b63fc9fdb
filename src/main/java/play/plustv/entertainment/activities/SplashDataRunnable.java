/*
 * Holds a splash screen and a DataWrapper until run is called, then passes the wrapper's
 * categories to SplashScreen.loadLiveCategories.
 */
package play.plustv.entertainment.activities;

import play.plustv.entertainment.model.DataWrapper;

class SplashDataRunnable implements Runnable {
    final DataWrapper data;
    final SplashScreen screen;

    SplashDataRunnable(SplashScreen splashScreen, DataWrapper response) {
        this.screen = splashScreen;
        this.data = response;
    }

    @Override
    public void run() {
        SplashScreen.loadLiveCategories(this.screen, this.data.getCategories());
    }
}
