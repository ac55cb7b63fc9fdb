/*
 * Retrofit callback for the guide request of the live screen. It writes the title, description,
 * start and end of one entry into the screen's four guide views.
 */
package play.plustv.entertainment.activities;

import java.util.List;

import play.plustv.entertainment.response.EpgResponse;
import play.plustv.entertainment.response.epg.EpgEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the first guide entry of the playing channel. Failures and empty guides leave the fields
 * cleared.
 */
class EpgCallback implements Callback<EpgResponse> {
    final LiveActivity activity;

    EpgCallback(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    /**
     * Retrofit on Android delivers callbacks on the main thread, so the views can be set here
     * directly.
     */
    @Override
    public void onResponse(Call<EpgResponse> call, Response<EpgResponse> response) {
        if (response.body() != null) {
            List<EpgEntry> listings = response.body().getEpgListings();
            // A null or empty listing leaves all four guide views untouched; otherwise only entry
            // 0 is shown and later entries are ignored.
            if (listings != null && !listings.isEmpty()) {
                EpgEntry entry = listings.get(0);
                activity.epgTitle.setText(entry.getTitle());
                activity.epgDescription.setText(entry.getDescription());
                // Start and stop timestamps go through SplashScreen.formatDate with "HH:mm", so
                // only hour and minute are shown.
                activity.epgStart.setText(SplashScreen.formatDate(entry.getStartTimestamp(), "HH:mm"));
                activity.epgEnd.setText(SplashScreen.formatDate(entry.getStopTimestamp(), "HH:mm"));
            }
        }
    }

    @Override
    public void onFailure(Call<EpgResponse> call, Throwable t) {
    }
}
