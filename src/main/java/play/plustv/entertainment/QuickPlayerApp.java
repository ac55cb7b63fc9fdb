/*
 * Builds the app's dependency graph at start-up and hands out shared playback pieces. onCreate
 * stores the instance for getInstance, injects the activity injector that androidInjector later
 * returns, and opens the "user_info" preferences into AppUtils. Callers can build an HTTP data
 * source factory and a renderers factory from here. They also share one download tracker, created
 * when first asked for.
 */
package play.plustv.entertainment;

import android.app.Application;
import android.content.Context;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.RenderersFactory;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.offline.DefaultDownloadIndex;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

import play.plustv.entertainment.component.AppComponentImpl;
import play.plustv.entertainment.di.module.AppModule;
import play.plustv.entertainment.utils.AppUtils;

public class QuickPlayerApp extends Application implements HasAndroidInjector {
    /**
     * Set in onCreate; getInstance returns null until the application object has been created.
     */
    private static QuickPlayerApp instance;

    @Inject
    DispatchingAndroidInjector<Object> activityInjector;

    private DownloadTracker downloadTracker;

    public static QuickPlayerApp getInstance() {
        return instance;
    }

    /**
     * The preferences are opened here as well, so a screen restored without the splash finds them.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Injection fills activityInjector inside Application.onCreate, which runs before any
        // activity starts, so the injector is in place when activities ask for it.
        AppComponentImpl.builder().application(this).module(new AppModule()).build().inject(this);
        AppUtils.prefs = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // One editor shared through AppUtils; writers elsewhere put values on it and call commit.
        AppUtils.editor = AppUtils.prefs.edit();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns whatever onCreate's injection set; before that it is null.
        return activityInjector;
    }

    public DataSource.Factory buildDataSourceFactory() {
        // DefaultDataSourceFactory sends http and https links through the given HTTP factory and
        // reads local schemes such as file and asset itself; the user agent is built by
        // Util.getUserAgent with the name "apx2".
        return new DefaultDataSourceFactory(this,
                new DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(this, "apx2")));
    }

    /**
     * With preferExtensionDecoders, decoder extensions go before the platform decoders; otherwise
     * they are only used where no platform decoder fits.
     */
    public RenderersFactory buildRenderersFactory(boolean preferExtensionDecoders) {
        return new DefaultRenderersFactory(this).setExtensionRendererMode(preferExtensionDecoders
                ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);
    }

    public DownloadTracker getDownloadTracker() {
        if (downloadTracker == null) {
            // Built on the first call and kept, so every later caller reads the same download
            // index backed by the ExoPlayer database.
            downloadTracker = new DownloadTracker(new DefaultDownloadIndex(new ExoDatabaseProvider(this)));
        }
        return downloadTracker;
    }
}
