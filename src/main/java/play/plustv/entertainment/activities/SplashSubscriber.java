package play.plustv.entertainment.activities;

import android.util.Log;

import e.a.b.b_2;

import play.plustv.entertainment.data.ActivationResponse;

/**
 * Receives the activation result, stores each part through its model, then hands the whole
 * response to the splash screen.
 */
class SplashSubscriber implements e.a.t<ActivationResponse> {
    final SplashScreen screen;

    SplashSubscriber(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(b_2 disposable) {
    }

    @Override
    public void onNext(ActivationResponse response) {
        // All four saves happen before handleActivationResult, so that step can rely on the stored
        // data.
        this.screen.vodStreamsModel.save(response.getVodStreams());
        this.screen.seriesModel.save(response.getSeries());
        this.screen.seriesCategoriesModel.save(response.getSeriesCategories());
        this.screen.accountModel.save(response.getAccount());
        SplashScreen.handleActivationResult(this.screen, response);
    }

    @Override
    public void onError(Throwable th) {
        // Errors are only logged; the splash screen is not told of them.
        Log.e("error m", th.getLocalizedMessage());
    }
}
