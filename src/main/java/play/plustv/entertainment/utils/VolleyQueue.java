/*
 * Keeps a single Volley RequestQueue, created on the first getInstance call and reused for every
 * request after that.
 */
package play.plustv.entertainment.utils;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole app.
 */
public class VolleyQueue {
    private static VolleyQueue instance;
    private final RequestQueue queue;

    private VolleyQueue(Context context) {
        // Uses the application context, so the queue holds no reference to the activity that first
        // asked for it.
        queue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * synchronized makes creation happen once even when threads race. Contexts passed in later
     * calls are ignored.
     */
    public static synchronized VolleyQueue getInstance(Context context) {
        if (instance == null) {
            instance = new VolleyQueue(context);
        }
        return instance;
    }

    public void add(Request<?> request) {
        queue.add(request);
    }
}
