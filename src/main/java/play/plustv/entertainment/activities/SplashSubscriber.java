/*
 * RxJava observer for the splash screen's DataWrapper stream. Each emitted wrapper has its movies,
 * movie packages, series items and series packages saved into four view models. The wrapper then
 * goes to handleActivationResult. An error is logged and shown in messageTxtView, and the
 * activation form is displayed again.
 */
package play.plustv.entertainment.activities;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import play.plustv.entertainment.model.DataWrapper;

class SplashSubscriber implements Observer<DataWrapper> {
    final SplashScreen screen;

    SplashSubscriber(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(DataWrapper response) {
        this.screen.vodStreamsModel.save(response.getMovies());
        this.screen.moviePackagesModel.save(response.getMoviePackages());
        this.screen.seriesCategoriesModel.save(response.getSeriesItems());
        this.screen.seriesPackagesModel.save(response.getSeriesPackages());
        SplashScreen.handleActivationResult(this.screen, response);
    }

    @Override
    public void onError(Throwable th) {
        // The splash screen shows the error with the form again, as a failed login does.
        Log.e("error m", String.valueOf(th.getLocalizedMessage()));
        screen.messageTxtView.setText(th.getLocalizedMessage());
        screen.showActivationForm();
    }
}
