/*
 * Receives DataWrapper results from an RxJava stream and passes each one to
 * MainActivity.applyFavorites. Errors are only logged, and subscription and completion do nothing.
 */
package play.plustv.entertainment.activities;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import play.plustv.entertainment.model.DataWrapper;

class ResultObserver implements Observer<DataWrapper> {
    final MainActivity activity;

    ResultObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(DataWrapper dataWrapper) {
        // Runs once per emitted wrapper, so several emissions apply favorites several times.
        activity.applyFavorites(dataWrapper);
    }

    @Override
    public void onError(Throwable e) {
        // getLocalizedMessage may return null, which Log.e does not take.
        Log.e("error m", String.valueOf(e.getLocalizedMessage()));
    }

    @Override
    public void onComplete() {

    }
}
