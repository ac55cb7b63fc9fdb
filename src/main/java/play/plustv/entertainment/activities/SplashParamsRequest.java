/*
 * Volley StringRequest that sends a fixed name and version pair as its request parameters; method,
 * URL and listeners pass straight to StringRequest. Volley reads getParams when it builds a POST
 * or PUT body and form-encodes the map.
 */
package play.plustv.entertainment.activities;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class SplashParamsRequest extends StringRequest {
    final SplashScreen screen;

    SplashParamsRequest(SplashScreen splashScreen, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        this.screen = splashScreen;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", "apx2");
        hashMap.put("version", "3.1");
        return hashMap;
    }
}
