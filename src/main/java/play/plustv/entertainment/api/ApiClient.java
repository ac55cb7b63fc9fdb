package play.plustv.entertainment.api;

import android.os.Handler;
import android.os.Looper;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client. BASE_URL (system property "panel.url") is the only setting that points
 * the app at the panel; every ApiService call passes a full @Url built by UrlBuilder. Callbacks
 * run on the main thread.
 */
public class ApiClient {
    public static final String BASE_URL = System.getProperty("panel.url", "http://localhost:8080/");
    private static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
