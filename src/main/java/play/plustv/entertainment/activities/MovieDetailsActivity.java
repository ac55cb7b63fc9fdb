/*
 * Details screen for one movie. It reads the id extra, requests the movie info, and fills text,
 * poster, backdrop and rating once DetailsCallback hands the response to bindDetails. The play
 * button calls playStream, which starts VodActivity with the name, image and link that bindDetails
 * stored.
 */
package play.plustv.entertainment.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.AndroidInjection;

import play.plustv.entertainment.R;
import play.plustv.entertainment.api.ApiClient;
import play.plustv.entertainment.api.ApiService;
import play.plustv.entertainment.response.MovieDetailsResponse;
import play.plustv.entertainment.utils.UrlBuilder;

public class MovieDetailsActivity extends BaseActivity {

  TextView mMovieName;

  TextView mMovieAge;

  TextView mMovieYear;

  ImageView mMovieImage;
  ImageView mMovieBackground;

  RatingBar mMovieRating;

  TextView mMovieGenre;

  TextView mMovieDirector;

  TextView mMovieCast;

  TextView mMoviePlot;

  ConstraintLayout loadingBar;

  private ApiService apiService;

  /**
   * Set only by bindDetails; null until the details arrive.
   */
  String streamLink;
  String movieName;
  String imageUrl;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_movie_details);
    AndroidInjection.inject(this);
    ButterKnife.bind(this);

    apiService = ApiClient.getClient().create(ApiService.class);

    readIntentId();
  }

  private void readIntentId() {
    Bundle extras = getIntent().getExtras();
    // Without an id nothing is requested and the loading overlay stays visible, since only
    // bindDetails hides it.
    if (extras == null || !extras.containsKey("id")) {
      return;
    }
    String id = extras.getString("id");
    loadDetails(id);
  }

  private void loadDetails(String id) {
    apiService.getMovieInfo(UrlBuilder.infoUrl(id)).enqueue(new DetailsCallback(this));
  }

  /**
   * Hides the loading overlay first, then fills every view from the response's info and movie
   * data.
   */
  void bindDetails(MovieDetailsResponse movie) {
    loadingBar.setVisibility(View.GONE);
    movieName = movie.getMovieData().getName();
    mMovieName.setText(movieName);
    mMovieAge.setText(movie.getInfo().getAge());
    mMovieCast.setText(movie.getInfo().getCast());
    mMovieDirector.setText(movie.getInfo().getDirector());
    mMovieGenre.setText(movie.getInfo().getGenre());
    mMoviePlot.setText(movie.getInfo().getPlot());

    String releaseDate = movie.getInfo().getReleaseDate();
    if (releaseDate != null && !releaseDate.isEmpty()) {
      // Keeps only the year, e.g. "2019-05-01" becomes "2019".
      mMovieYear.setText(releaseDate.substring(0, 4));
    }

    imageUrl = movie.getInfo().getMovieImage();
    // Stream id plus extension, e.g. id 123 with "mkv" gives "123.mkv".
    streamLink = movie.getMovieData().getStreamId() + "." + movie.getMovieData().getContainerExtension();

    RequestOptions options = new RequestOptions().centerCrop();

    Glide.with(this)
        .load(imageUrl)
        .apply(options)
        .into(mMovieImage);

    // The backdrop uses only the first URL and is skipped for a null or empty list.
    if (movie.getInfo().getBackdropPath() != null && movie.getInfo().getBackdropPath().size() > 0) {
      String backdropPoster = movie.getInfo().getBackdropPath().get(0);
      Glide.with(this)
          .load(backdropPoster)
          .apply(options)
          .into(mMovieBackground);
    }

    try {
      float rate = Float.parseFloat(movie.getInfo().getRating());
      // Halves the parsed rating, e.g. "7.4" shows 3.7; null or unparsable text falls through the
      // catch to 0.
      mMovieRating.setRating(rate / 2);
    } catch (Exception ignored) {
      mMovieRating.setRating(0.0f);
    }
  }

  /**
   * Extras are "movie", "name", "image" and "link"; before the details arrive, name, image and
   * link are null.
   */
  public void playStream() {
    Intent playMovie = new Intent(this, VodActivity.class);
    playMovie.putExtra("movie", "movie");
    playMovie.putExtra("name", movieName);
    playMovie.putExtra("image", imageUrl);
    playMovie.putExtra("link", streamLink);
    startActivity(playMovie);
  }
}
