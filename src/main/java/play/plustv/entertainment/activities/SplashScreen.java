/*
 * Entry screen that checks an account with the server. It uses saved credentials when preferences
 * hold a username, and otherwise the ones typed into the form. On Android M and later,
 * initPreferences waits for the permission result; it sets the shared AppUtils.prefs and
 * AppUtils.editor, registers a connectivity receiver and runs the stored-login check, which runs
 * again on each connectivity broadcast. authenticate passes the account reply to
 * ActivationCallback2, loadAllCategories zips six API lists for SplashSubscriber, and
 * handleActivationResult passes data on and opens MainActivity on a timer. The static and
 * package-level methods let those helper classes call back into this activity.
 */
package play.plustv.entertainment.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.idik.lib.cipher.so.CipherClient;

import play.plustv.entertainment.R;
import play.plustv.entertainment.model.DataWrapper;
import play.plustv.entertainment.model.MovieItem;
import play.plustv.entertainment.model.MoviePackage;
import play.plustv.entertainment.model.SeriesItem;
import play.plustv.entertainment.model.SeriesPackage;
import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.models.ChannelPackage;
import play.plustv.entertainment.network.ActivationResult;
import play.plustv.entertainment.api.ApiClient;
import play.plustv.entertainment.api.ApiService;
import play.plustv.entertainment.database.category.CategoryViewModel;
import play.plustv.entertainment.database.live.LiveViewModel;
import play.plustv.entertainment.database.moviepackage.MoviePackageViewModel;
import play.plustv.entertainment.utils.AppUtils;
import play.plustv.entertainment.utils.ConnectivityReceiver;
import play.plustv.entertainment.utils.PlaylistLoader;
import play.plustv.entertainment.utils.UrlBuilder;
import play.plustv.entertainment.utils.VolleyQueue;
import play.plustv.entertainment.viewmodel.ViewModelFactory;
import play.plustv.entertainment.database.ondemand.OnDemandViewModel;
import play.plustv.entertainment.database.movie.MovieViewModel;
import play.plustv.entertainment.database.series.SeriesViewModel;
import play.plustv.entertainment.database.seriespackage.SeriesPackageViewModel;

public class SplashScreen extends BaseActivity implements ConnectivityReceiver.ConnectivityListener{
    private ApiService apiService;
    /**
     * Must be injected before onCreate builds the view models, since every ViewModelProviders call
     * uses it.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    OnDemandViewModel vodCategoriesModel;
    LiveViewModel liveStreamsModel;
    SeriesViewModel seriesCategoriesModel;
    SeriesPackageViewModel seriesPackagesModel;
    CategoryViewModel liveCategoriesModel;
    MovieViewModel vodStreamsModel;
    MoviePackageViewModel moviePackagesModel;
    /**
     * Registered in registerConnectivityReceiver, then unregistered and nulled in onStop; null
     * means not registered.
     */
    ConnectivityReceiver connectivityReceiver;
    @BindView(R.id.username_editText)
    EditText usernameEditBox;
    @BindView(R.id.password_editText)
    EditText passwordEditBox;
    @BindView(R.id.activation_message)
    TextView messageTxtView;
    @BindView(R.id.activation_layout)
    LinearLayout act_layout;
    @BindView(R.id.loading)
    ProgressBar mLoading;
    @BindView(R.id.activate_btn)
    Button activateButton;
    @BindView(R.id.update_btn)
    Button updateButton;


    @OnClick({R.id.activate_btn})
    public void startActivate(){
        messageTxtView.setText(getResources().getString(R.string.loading));
        // The typed values are trimmed and stored in the shared AppUtils fields before
        // authenticate runs.
        AppUtils.username = usernameEditBox.getText().toString().trim();
        AppUtils.password = passwordEditBox.getText().toString().trim();
        // Both flags are committed synchronously before the request goes out.
        AppUtils.editor.putBoolean("activation_type", true);
        AppUtils.editor.putBoolean("runOnStartUp", true);
        AppUtils.editor.commit();
        authenticate();
        showLoading();
    }
    @OnClick({R.id.update_btn})
    public void checkUpdate(){
        // Every click uses the app's one request queue.
        String url = CipherClient.url2();
        // POSTs to the URL from CipherClient. The reply goes to UpdateResponseListener and errors
        // go to SplashErrorListener, each holding this activity.
        SplashParamsRequest request = new SplashParamsRequest(this, Request.Method.POST,
                url, new UpdateResponseListener(this),
                new SplashErrorListener(this));
        VolleyQueue.getInstance(this).add(request);

    }

    private void requestPermissions() {
        // Request code 1 must match the check in onRequestPermissionsResult, where only the first
        // entry, INTERNET, decides whether the screen continues.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECEIVE_BOOT_COMPLETED,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    private void showToast(String message) {
        Toast.makeText(SplashScreen.this, message, Toast.LENGTH_SHORT).show();

    }

    // Shows the result message, then continues after a short delay
    void showActivationResult(ActivationResult result) {
        // The toast appears at once, and ActivationResultTask gets the same result about 1000 ms
        // later through a Handler on the calling thread.
        showToast(result.getMessage());
        new Handler().postDelayed(new ActivationResultTask(this, result), 1000L);
    }

    private void loadPlaylist(String playlist_url) {
        mLoading.setVisibility(View.VISIBLE);
        new PlaylistLoader(this).load(playlist_url);
    }

    private void authenticate() {
        String account_url = UrlBuilder.build();
        // enqueue runs the call in the background and hands the reply to ActivationCallback2, so
        // this method returns before any result.
        apiService.getAccount(account_url)
                .enqueue(new ActivationCallback2(this));
    }

    private void loadLiveCategories(List<ChannelPackage> packages) {
        // Mutates the caller's list by inserting a "Favorite" package with id "-1" at index 0,
        // ahead of the server categories, before the list reaches MergeListObserver.
        packages.add(0, new ChannelPackage("-1", "Favorite",0,false,0));
        liveCategoriesModel.load(2);
        // Each call adds one more observer, tied to this activity's lifecycle, to the LiveData
        // that getCategories returns.
        liveCategoriesModel.getCategories().observe(this, new MergeListObserver(SplashScreen.this,packages));
    }
    private void loadSeriesCategories(List<Channel> movieL) {
        // Uses the same category model as loadLiveCategories, but with load(1) and a
        // SeriesCategoriesObserver holding the given channel list.
        liveCategoriesModel.load(1);
        liveCategoriesModel.getCategories().observe(this, new SeriesCategoriesObserver(SplashScreen.this,movieL));
    }
    /**
     * Static bridge so helper classes can reach the private loader.
     */
    static void loadLiveCategories(SplashScreen screen, List<ChannelPackage> packages) {
        screen.loadLiveCategories(packages);
    }
    /**
     * Hands the fetched channels and live categories to their stores, then opens MainActivity once
     * both have been passed on.
     */
    static void handleActivationResult(SplashScreen screen, DataWrapper data) {
        // The order in time is: series categories load now, SplashDataRunnable runs about 1000 ms
        // later, and MainActivity opens about 2000 ms after this call.
        screen.loadSeriesCategories(data.getChannels());
        new Handler().postDelayed(new SplashDataRunnable(screen, data), 1000L);
        // The switch to MainActivity is timed only and does not wait for the earlier steps to
        // report completion. finish then closes the splash screen.
        new Handler().postDelayed(() -> {
            screen.startActivity(new Intent(screen, MainActivity.class));
            screen.finish();
        }, 2000L);
    }
    private void initPreferences() {
        // Must run before any use of AppUtils.prefs or AppUtils.editor, including
        // handleStoredLogin and ActivationCallback. The editor is created once here and shared.
        AppUtils.prefs = getSharedPreferences("user_info", Context.MODE_PRIVATE);
        AppUtils.editor = AppUtils.prefs.edit();
        registerConnectivityReceiver();
        checkConnectivity();
    }
    public void registerConnectivityReceiver() {
        IntentFilter filter = new IntentFilter();
        // Listens for the CONNECTIVITY_CHANGE broadcast, with this activity given to
        // ConnectivityReceiver as its listener.
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        connectivityReceiver = new ConnectivityReceiver(this);
        registerReceiver(connectivityReceiver, filter);
    }
    @Override
    public void onConnectionChanged(boolean isConnected) {
        // Every connectivity change reruns the stored-login check, so with a saved username each
        // reconnect starts authenticate again.
        handleStoredLogin(isConnected);
    }
    private void checkConnectivity() {
        boolean isConnected = ConnectivityReceiver.isConnected(getApplicationContext());
        handleStoredLogin(isConnected);
    }
    private void showLoading() {
        mLoading.setVisibility(View.VISIBLE);
        act_layout.setVisibility(View.GONE);
    }

    private void handleStoredLogin(boolean isConnected) {
        if (isConnected) {
            // A non-empty saved username selects the automatic path; the saved password is read
            // with an empty default and is not checked.
            if (AppUtils.prefs.getString("username", "").length() != 0) {
                AppUtils.username = AppUtils.prefs.getString("username", "");
                AppUtils.password = AppUtils.prefs.getString("password", "");
                usernameEditBox.setText(AppUtils.prefs.getString("username", ""));
                passwordEditBox.setText(AppUtils.prefs.getString("password", ""));
                showLoading();
                authenticate();
            } else {
                messageTxtView.setText(getResources().getString(R.string.activation_type));
                showActivationForm();
                showActivationForm();
            }
        }else {
                // Offline, only the message changes. The form and loading views keep their
                // visibility until a later broadcast reruns this check.
                messageTxtView.setText(getResources().getString(R.string.not_online));
            }
        }

    void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case no keyboard is shown.
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }
    final void showActivationForm() {
        mLoading.setVisibility(View.GONE);
        act_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        // Binding comes before injection here. Every ViewModelProviders call below needs
        // viewModelFactory, so injection must come first.
        AndroidInjection.inject(this);
        apiService = ApiClient.getClient().create(ApiService.class);
        vodCategoriesModel= ViewModelProviders.of(this, viewModelFactory).get(OnDemandViewModel.class);
        liveStreamsModel = ViewModelProviders.of(this, viewModelFactory).get(LiveViewModel.class);
        vodStreamsModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
        moviePackagesModel = ViewModelProviders.of(this, viewModelFactory).get(MoviePackageViewModel.class);
        seriesPackagesModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesPackageViewModel.class);
        seriesCategoriesModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);
        liveCategoriesModel= ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);
        // Below M, permissions are granted at install, so preferences start at once. On M and
        // later, initPreferences waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        } else {
            initPreferences();
        }
        // The focus listeners are attached only after binding, and each holds this activity.
        usernameEditBox.setOnFocusChangeListener(new UsernameFocusListener(SplashScreen.this));
        passwordEditBox.setOnFocusChangeListener(new PasswordFocusListener(SplashScreen.this));
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only grantResults[0], the INTERNET entry, is checked. An empty result or a denial closes
        // the screen with no preferences set up.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initPreferences();
            } else {
                this.finish();
            }
        }
    }
    @Override
    protected void onStop() {
        // After this, connectivity changes no longer rerun the login check. Nulling the field
        // stops a second unregister.
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver = null;
        }
        super.onStop();
    }

    public  void loadAllCategories(){
        Observable<List<Channel>> liveStreams = this.apiService.getLiveStreams(UrlBuilder.build("get_live_streams"));
        Observable<List<ChannelPackage>> liveCategories = this.apiService.getLiveCategories(UrlBuilder.build("get_live_categories"));
        Observable<List<MovieItem>> moviePlaylist = this.apiService.getVodStreams(UrlBuilder.build("get_vod_streams"));
        Observable<List<MoviePackage>> movieCategories = this.apiService.getVodCategories(UrlBuilder.build("get_vod_categories"));
        Observable<List<SeriesItem>> seriesPlaylist = this.apiService.getSeries(UrlBuilder.build("get_series"));
        Observable<List<SeriesPackage>> seriesCategories = this.apiService.getSeriesCategories(UrlBuilder.build("get_series_categories"));
        // zip emits once all six calls have each emitted, combining them with SixListCombiner, and
        // an error in any one of them ends the whole chain with that error. The calls run on a new
        // thread, and SplashSubscriber receives the result on the main thread.
        Observable.zip(liveStreams, liveCategories, moviePlaylist, movieCategories, seriesPlaylist, seriesCategories, SixListCombiner.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.newThread()).subscribe(new SplashSubscriber(this));
    }
    /**
     * seconds is a Unix time in seconds, as text, multiplied by 1000 for Calendar, so "90" becomes
     * 90000 ms. It is formatted in the default time zone with English names, and a non-numeric
     * value throws NumberFormatException.
     */
    public static String formatDate(String seconds, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(seconds) * 1000);
        return dateFormat.format(calendar.getTime());
    }
}
