/*
 * Home screen that shows horizontal rows of the latest movies and series, a scrolling account
 * message and a sliding menu pane. A timer started in onCreate calls loadAll, which refreshes
 * remote config and account settings and zips six catalogue requests into one result for
 * ResultObserver. applyFavorites then stores movies, series and their packages through the view
 * models and reloads both rows. The timer is disposed in onPause and recreated in onResume, so
 * pollingDisposable must exist before the first onResume.
 */
package play.plustv.entertainment.activities;

import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.android.AndroidInjection;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import play.plustv.entertainment.R;
import play.plustv.entertainment.adapter.MovieAdapter;
import play.plustv.entertainment.adapter.SeriesAdapter;
import play.plustv.entertainment.api.ApiClient;
import play.plustv.entertainment.api.ApiService;
import play.plustv.entertainment.database.category.CategoryViewModel;
import play.plustv.entertainment.database.live.LiveViewModel;
import play.plustv.entertainment.database.movie.MovieViewModel;
import play.plustv.entertainment.database.moviepackage.MoviePackageViewModel;
import play.plustv.entertainment.database.ondemand.OnDemandViewModel;
import play.plustv.entertainment.database.series.SeriesViewModel;
import play.plustv.entertainment.database.seriespackage.SeriesPackageViewModel;
import play.plustv.entertainment.model.DataWrapper;
import play.plustv.entertainment.model.MovieItem;
import play.plustv.entertainment.model.SeriesItem;
import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.models.ChannelPackage;
import play.plustv.entertainment.response.MovieDetailsResponse;
import play.plustv.entertainment.utils.AppUtils;
import play.plustv.entertainment.utils.UrlBuilder;
import play.plustv.entertainment.viewmodel.ViewModelFactory;

/**
 * Serves as click listener for both adapters; the position it receives indexes whichever adapter
 * showLatestMovies or showLatestSeries built most recently.
 */
public class MainActivity extends AppCompatActivity implements MovieAdapter.MovieItemClickListener, SeriesAdapter.SeriesItemClickListener {

  RecyclerView mLatestMoviesRV;
  Guideline guideline;
  RecyclerView mLatestSeriesRV;

  ImageView mMovieBackground;

  SlidingPaneLayout slidingPane;

  TextView messagesTxtView;

  LinearLayout messageLinearLayout;

  ScrollView scrollView;

  private MovieAdapter movieAdapter;

  private SeriesAdapter seriesAdapter;

  /**
   * True from onPostResume until the next onPause.
   */
  private boolean resumed;


  /**
   * Filled by AndroidInjection.inject in onCreate; every view model below is built from it.
   */
  @Inject
  ViewModelFactory viewModelFactory;

  OnDemandViewModel onDemandViewModel;
  LiveViewModel liveViewModel;
  MovieViewModel movieViewModel;
  CategoryViewModel categoryViewModel;
  SeriesViewModel seriesViewModel;
  SeriesPackageViewModel seriesPackageViewModel;

  MoviePackageViewModel moviePackageViewModel;

  private ApiService apiService;

  /**
   * Handle of the refresh timer; onCreate creates it and onPause and onResume dereference it.
   */
  Disposable pollingDisposable;

  /**
   * Static so code outside this instance, such as MenuFragment, can post to them; each onCreate
   * replaces them with handlers bound to the newest instance.
   */
  public static Handler menuHandler;
  public static Handler playerHandler;

  FirebaseRemoteConfig remoteConfig;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // Fills the fields listed in MainActivity_ViewBinding; the sliding pane isn't among them, so
    // it is looked up by id below.
    ButterKnife.bind(this);

    // Must run before the ViewModelProviders calls, which need the injected factory.
    AndroidInjection.inject(this);

    apiService = ApiClient.getClient().create(ApiService.class);

    // Scoped to this activity, so the same view model instances survive a configuration change.
    onDemandViewModel = ViewModelProviders.of(this, viewModelFactory).get(OnDemandViewModel.class);
    liveViewModel = ViewModelProviders.of(this, viewModelFactory).get(LiveViewModel.class);
    movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);

    moviePackageViewModel = ViewModelProviders.of(this, viewModelFactory).get(MoviePackageViewModel.class);

    seriesPackageViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesPackageViewModel.class);
    seriesViewModel = ViewModelProviders.of(this, viewModelFactory).get(SeriesViewModel.class);

    categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);

    slidingPane = (SlidingPaneLayout) findViewById(R.id.sliding_pane);
    // A transparent fade color keeps the content underneath from being dimmed while the pane
    // slides.
    slidingPane.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
    slidingPane.setPanelSlideListener(new GuidelineDrawerListener(this));

    menuHandler = new ControlHandler(this);
    playerHandler = new NavigationHandler(this);

    // Also creates pollingDisposable, which onPause and onResume read.
    startPolling();

    // Fills the rows from stored data straight away, since the first network refresh only comes on
    // the first timer tick.
    loadMovies();
    loadSeries();

    showMessage();
    // Runs before any timer tick can reach the main thread, so remoteConfig is set before loadAll
    // uses it.
    initRemoteConfig();
  }

  /**
   * MovieInfoCallback passes a non-null body to applyBackdrop; failures leave the background as it
   * was.
   */
  void loadBackdrop(String streamId) {
    apiService.getMovieInfo(UrlBuilder.infoUrl(streamId)).enqueue(new MovieInfoCallback(this));
  }

  void showToast(String message) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Uses only the first backdrop URL; a null or empty list leaves mMovieBackground unchanged.
   */
  void applyBackdrop(MovieDetailsResponse response) {
    RequestOptions options = new RequestOptions().centerCrop();
    if (response.getInfo().getBackdropPath() != null && response.getInfo().getBackdropPath().size() > 0) {
      String backdropPoster = response.getInfo().getBackdropPath().get(0);
      Glide.with(this)
          .load(backdropPoster)
          .apply(options)
          .into(mMovieBackground);
    }
  }

  /**
   * First tick after 30*60000 = 1,800,000 ms (30 minutes), then every 600,000 ms (10 minutes);
   * ticks arrive on the main thread, where loadAll runs.
   */
  private void startPolling() {
    pollingDisposable = Observable.interval(30*60000, 60*10*1000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::loadAll, this::onTimerError);
  }

  private void observeRemoteConfig() {
    // The listener is bound to this activity, so it is dropped if the activity stops before the
    // fetch completes.
    remoteConfig.fetchAndActivate().addOnCompleteListener(this, new ConfigSuccessListener(this));
  }

  /**
   * After an error the interval stream emits no more ticks.
   */
  private void onTimerError(Throwable e) {
    Toast.makeText(this, "OnError in Observable Timer", Toast.LENGTH_LONG).show();
  }

  private void initRemoteConfig() {
    remoteConfig = FirebaseRemoteConfig.getInstance();
    // The XML defaults apply until a fetch activates server values.
    remoteConfig.setDefaults(R.xml.remote_config_defaults);
  }

  private void fetchSettings() {
    apiService.getAccount(UrlBuilder.build()).enqueue(new ActivationCallback(this));
  }


  /**
   * Loads category type 1 and hands the channel list to ChannelListObserver.
   */
  final void observeCategories(List<Channel> items) {
    categoryViewModel.load(1);
    categoryViewModel.getCategories().observe(this, new ChannelListObserver(this, items));
  }

  /**
   * Index 0 becomes the Favorite entry with id "-1". Type-2 preferences are then loaded, and
   * FavoriteStatusObserver copies them onto matching categories before saving the list through
   * liveViewModel.
   */
  private void addFavoriteCategory(List<ChannelPackage> categories) {
    categories.add(0, new ChannelPackage("-1", "Favorite", 0, false, 0));
    categoryViewModel.load(2);
    categoryViewModel.getCategories().observe(this, new FavoriteStatusObserver(this, categories));
  }

  /**
   * The tick count is ignored. zip waits until all six requests have emitted and merges them via
   * SixListCombiner into one value; an error from any one reaches ResultObserver as the zipped
   * stream's error.
   */
  public void loadAll(Long timer) {
    observeRemoteConfig();
    fetchSettings();
    Observable.zip(apiService.getLiveStreams(UrlBuilder.build("get_live_streams")),
        apiService.getLiveCategories(UrlBuilder.build("get_live_categories")),
        apiService.getVodStreams(UrlBuilder.build("get_vod_streams")),
        apiService.getVodCategories(UrlBuilder.build("get_vod_categories")),
        apiService.getSeries(UrlBuilder.build("get_series")),
        apiService.getSeriesCategories(UrlBuilder.build("get_series_categories")), SixListCombiner.INSTANCE)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.newThread())
        .subscribe(new ResultObserver(this));
  }

  /**
   * Saves movies, series and their packages, then reloads both rows from storage;
   * ProcessDataRunnable runs 1000 ms later on this thread's looper.
   */
  void applyFavorites(DataWrapper data) {
    addFavoriteCategory(data.getCategories());
    new Handler().postDelayed(new ProcessDataRunnable(this, data), 1000);

    movieViewModel.save(data.getMovies());
    moviePackageViewModel.save(data.getMoviePackages());

    seriesViewModel.save(data.getSeriesItems());
    seriesPackageViewModel.save(data.getSeriesPackages());

    loadMovies();
    loadSeries();
  }

  /**
   * Refreshes the movie store and observes its favorites with NameObserver.
   */
  final void loadFavorites() {
    movieViewModel.refresh();
    movieViewModel.getFavorites().observe(this, new NameObserver(this));
  }


  /**
   * Each emission of the latest list rebuilds the row through showLatestMovies.
   */
  private void loadMovies() {
    movieViewModel.loadLatest();
    movieViewModel.getLatest().observe(this, movies -> showLatestMovies(movies));
  }


  /**
   * Builds a new layout manager and adapter for every emission, so clicks index the newest list;
   * DelayedRunnable runs 1000 ms afterwards.
   */
  private void showLatestMovies(List<MovieItem> movieItems) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this,
        RecyclerView.HORIZONTAL, false);
    mLatestMoviesRV.setLayoutManager(layoutManager);
    // Tells RecyclerView that item changes don't resize the row, so it can skip a full layout
    // pass.
    mLatestMoviesRV.setHasFixedSize(true);

    movieAdapter = new MovieAdapter(this,
        this);

    mLatestMoviesRV.setAdapter(movieAdapter);
    movieAdapter.setItems(movieItems);

    new Handler().postDelayed(new DelayedRunnable(this), 1000);
  }

  /**
   * Same rebuild as showLatestMovies for the series row, without a delayed follow-up.
   */
  private void showLatestSeries(List<SeriesItem> latest) {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this,
        RecyclerView.HORIZONTAL, false);
    mLatestSeriesRV.setLayoutManager(layoutManager);
    mLatestSeriesRV.setHasFixedSize(true);

    seriesAdapter = new SeriesAdapter(this, this);

    mLatestSeriesRV.setAdapter(seriesAdapter);
    seriesAdapter.setItems(latest);
  }

  private void loadSeries() {
    seriesViewModel.loadLatest();
    seriesViewModel.getLatest().observe(this, series -> showLatestSeries(series));
  }


  /**
   * Finishing removes this screen, so pressing back on the splash doesn't return here.
   */
  final void returnToSplash() {
    startActivity(new Intent(this, SplashScreen.class));
    finish();
  }

  /**
   * Inflates a custom layout into an AlertDialog; the buttons belong to that view, so their
   * listeners can be attached after show.
   */
  final void showExitDialog() {
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
    LayoutInflater inflater = getLayoutInflater();
    View convertView = inflater.inflate(R.layout.dialog_message, null);

    Button yesButton = convertView.findViewById(R.id.yes_button);
    Button cancelButton = convertView.findViewById(R.id.cancel_button);
    TextView dialogTitle = convertView.findViewById(R.id.dialog_title);
    TextView dialogText = convertView.findViewById(R.id.dialog_text);

    yesButton.setText(getResources().getString(R.string.close));
    dialogText.setText(getResources().getString(R.string.exit_message));
    dialogTitle.setText(getResources().getString(R.string.close_app_title));

    alertDialog.setView(convertView);
    AlertDialog dialog = alertDialog.create();
    dialog.show();

    yesButton.setOnClickListener(new ExitConfirmListener(this, dialog));

    cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));
  }


  /**
   * The id travels as a String extra named "id"; the poster inside the clicked row is the shared
   * element of the transition.
   */
  @Override
  public void onSeriesItemClick(View caller, int position) {
    SeriesItem seriesItem = seriesAdapter.getItem(position);

      Intent seriesDetails = new Intent(this, SeriesDetailsActivity.class);
      seriesDetails.putExtra("id", seriesItem.getId().toString());

      ActivityOptions activity = ActivityOptions.makeSceneTransitionAnimation(this,
          caller.findViewById(R.id.iv_poster), getString(R.string.transition_poster));
      startActivity(seriesDetails, activity.toBundle());

  }

  /**
   * MovieDetailsActivity reads the "id" extra and fetches that movie; the clicked poster animates
   * into the details screen.
   */
  @Override
  public void onMovieItemClick(View caller, int position) {
    MovieItem selectedMovie = movieAdapter.getItem(position);

    Intent movieDetails = new Intent(this, MovieDetailsActivity.class);
    movieDetails.putExtra("id", selectedMovie.getId().toString());

    ActivityOptions activity = ActivityOptions.makeSceneTransitionAnimation(this,
        caller.findViewById(R.id.iv_poster), getString(R.string.transition_poster));
    startActivity(movieDetails, activity.toBundle());
  }

  /**
   * Back never leaves directly; it goes through the exit dialog.
   */
  @Override
  public void onBackPressed() {
    showExitDialog();
  }

  /**
   * Shows the stored "message" preference as a marquee; an empty or missing preference leaves the
   * layout's visibility unchanged, and any exception is swallowed.
   */
  final void showMessage() {
    try {
      if(!AppUtils.prefs.getString("message", "").equals("")) {
        messageLinearLayout.setVisibility(View.VISIBLE);
        messagesTxtView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        messagesTxtView.setMarqueeRepeatLimit(-1);
        messagesTxtView.setText(AppUtils.prefs.getString("message", ""));
        // A marquee scrolls only while the TextView is selected and single-line.
        messagesTxtView.setSelected(true);
        messagesTxtView.setSingleLine(true);
      }
    }
    catch (Exception ignored) {}
  }


  /**
   * Stops the refresh timer while the screen isn't in front.
   */
  @Override
  public void onPause() {
    super.onPause();
    pollingDisposable.dispose();
    resumed = false;
  }

  @Override
  public void onPostResume() {
    super.onPostResume();
    resumed = true;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Restarts the timer only after onPause disposed it; the first tick now comes after 10,000 ms
    // (10 seconds) instead of 30 minutes, then every 10 minutes.
    if(pollingDisposable.isDisposed()) {
      pollingDisposable = Observable.interval(10000, 60*10*1000, TimeUnit.MILLISECONDS)
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::loadAll, this::onTimerError);
    }
  }
}
