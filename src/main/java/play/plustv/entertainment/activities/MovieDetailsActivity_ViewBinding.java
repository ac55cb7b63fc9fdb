/*
 * Binds eleven required views of the movie details layout into MovieDetailsActivity's fields and
 * attaches PlayClickListener to the play button; unbind reverses both steps.
 */
package play.plustv.entertainment.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import play.plustv.entertainment.R;

public class MovieDetailsActivity_ViewBinding implements Unbinder {
  private MovieDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener, since the activity has no field for this button.
   */
  private View playButtonView;

  /**
   * Each lookup throws with its quoted description if the id is absent or its view has another
   * type.
   */
  public MovieDetailsActivity_ViewBinding(MovieDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mMovieName = Utils.findRequiredViewAsType(source, R.id.md_movie_name, "field 'mMovieName'", TextView.class);
    target.mMovieImage = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'mMovieImage'", ImageView.class);
    target.mMovieRating = Utils.findRequiredViewAsType(source, R.id.md_movie_rating, "field 'mMovieRating'", RatingBar.class);
    target.mMovieBackground = Utils.findRequiredViewAsType(source, R.id.background_image, "field 'mMovieBackground'", ImageView.class);
    target.mMovieAge = Utils.findRequiredViewAsType(source, R.id.md_movie_age, "field 'mMovieAge'", TextView.class);
    target.mMovieYear = Utils.findRequiredViewAsType(source, R.id.md_movie_year, "field 'mMovieYear'", TextView.class);
    target.mMovieGenre = Utils.findRequiredViewAsType(source, R.id.md_movie_genre, "field 'mMovieGenre'", TextView.class);
    target.mMovieDirector = Utils.findRequiredViewAsType(source, R.id.md_movie_director, "field 'mMovieDirector'", TextView.class);
    target.mMovieCast = Utils.findRequiredViewAsType(source, R.id.md_movie_cast, "field 'mMovieCast'", TextView.class);
    target.mMoviePlot = Utils.findRequiredViewAsType(source, R.id.md_movie_plot, "field 'mMoviePlot'", TextView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loadingBar'", ConstraintLayout.class);
    // The description "method 'playStream'" appears in the failure message if the play button is
    // missing.
    view = Utils.findRequiredView(source, R.id.md_play_btn, "method 'playStream'");
    playButtonView = view;
    view.setOnClickListener(new PlayClickListener(this, target));
  }

  /**
   * Works once; target is nulled first, so a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MovieDetailsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mMovieName = null;
    target.mMovieImage = null;
    target.mMovieRating = null;
    target.mMovieBackground = null;
    target.mMovieAge = null;
    target.mMovieYear = null;
    target.mMovieGenre = null;
    target.mMovieDirector = null;
    target.mMovieCast = null;
    target.mMoviePlot = null;
    target.loadingBar = null;

    // Clearing the listener drops its reference to the activity.
    playButtonView.setOnClickListener(null);
    playButtonView = null;
  }
}
