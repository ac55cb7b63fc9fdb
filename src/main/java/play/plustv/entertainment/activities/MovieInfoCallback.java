/*
 * Passes a movie-info response body to MainActivity.applyBackdrop; failed calls and missing bodies
 * change nothing.
 */
package play.plustv.entertainment.activities;

import play.plustv.entertainment.response.MovieDetailsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MovieInfoCallback implements Callback<MovieDetailsResponse> {
  final MainActivity activity;

  MovieInfoCallback(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(Call<MovieDetailsResponse> call, Throwable t) {
  }

  @Override
  public void onResponse(Call<MovieDetailsResponse> call, Response<MovieDetailsResponse> response) {
    // Retrofit gives a null body for non-2xx responses, so those are skipped.
    if(response.body() != null) {
      activity.applyBackdrop(response.body());
    }
  }
}
