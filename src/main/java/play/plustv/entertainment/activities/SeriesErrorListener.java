/*
 * Volley error listener for the series details request.
 */
package play.plustv.entertainment.activities;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed series details request is only logged.
 */
class SeriesErrorListener implements Response.ErrorListener {
    final SeriesDetailsActivity activity;

    SeriesErrorListener(SeriesDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is logged with its stack trace under the "App" tag; no message reaches the
        // screen.
        Log.e("App", "Failure", error);
    }
}
