package play.plustv.entertainment.activities;

import play.plustv.entertainment.response.MovieDetailsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the movie details once they arrive. Failures and empty bodies leave the loading overlay up.
 */
class DetailsCallback implements Callback<MovieDetailsResponse> {
    final MovieDetailsActivity activity;

    DetailsCallback(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<MovieDetailsResponse> call, Throwable t) {
    }

    @Override
    public void onResponse(Call<MovieDetailsResponse> call, Response<MovieDetailsResponse> response) {
        if (response.body() != null) {
            activity.bindDetails(response.body());
        }
    }
}
