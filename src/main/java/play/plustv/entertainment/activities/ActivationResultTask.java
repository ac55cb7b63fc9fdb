package play.plustv.entertainment.activities;

import play.plustv.entertainment.network.ActivationResult;

/**
 * Continues after the activation toast: loads the catalog on success, else shows the form again.
 */
class ActivationResultTask implements Runnable {
    final SplashScreen screen;
    final ActivationResult result;

    ActivationResultTask(SplashScreen splashScreen, ActivationResult result) {
        this.screen = splashScreen;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.isSuccess()) {
            screen.loadAllCategories();
        } else {
            screen.showActivationForm();
        }
    }
}
