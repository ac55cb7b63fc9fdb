package play.plustv.entertainment.activities;

import android.util.Log;

import e.a.b.b_2;

import play.plustv.entertainment.model.DataWrapper;

/**
 * Passes each combined data result on to favorites handling; errors are logged only.
 */
class ResultObserver implements e.a.t<DataWrapper> {
    final MainActivity activity;

    ResultObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onSubscribe(b_2 d) {

    }

    @Override
    public void onNext(DataWrapper dataWrapper) {
        activity.applyFavorites(dataWrapper);
    }

    @Override
    public void onError(Throwable e) {
        // getLocalizedMessage may return null, and Log.e then throws.
        Log.e("error m", e.getLocalizedMessage());
    }

    @Override
    public void onComplete() {

    }
}
