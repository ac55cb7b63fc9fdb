/*
 * Shows one series. The "id" extra starts a Volley GET whose JSON fills the header views and is
 * parsed into Season objects, each with its own Episode list. showSeasons then attaches the season
 * adapter and shows the first season's episodes. A season click swaps the episode list contents,
 * and an episode click opens VodActivity with the series name, cover and the episode's file link.
 * The response handler and the click handlers share seasons, episodes, seriesName and coverUrl, so
 * a click before the response arrives throws inside its handler and is swallowed.
 */
package play.plustv.entertainment.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import play.plustv.entertainment.R;
import play.plustv.entertainment.adapter.EpisodeAdapter;
import play.plustv.entertainment.adapter.SeasonAdapter;
import play.plustv.entertainment.model.Episode;
import play.plustv.entertainment.model.Season;
import play.plustv.entertainment.utils.UrlBuilder;
import play.plustv.entertainment.utils.VolleyQueue;

public class SeriesDetailsActivity extends BaseActivity{
    private ArrayList<Season> seasons;
    private List<Episode> currentEpisodes;
    private Season selectedSeason;
    /**
     * Kept as one instance and refilled with clear and addAll, so the list given to EpisodeAdapter
     * when it is first created is the same list that later changes.
     */
    private List<Episode> episodes = new ArrayList<>();
    private SeasonAdapter seasonAdapter;
    private EpisodeAdapter episodeAdapter;
    /**
     * Both are set by the response handler and read by onEpisodeItemClick, and both stay null
     * until the details load.
     */
    String seriesName,coverUrl;


    @BindView(R.id.md_movie_name)
    TextView mMovieName;

    @BindView(R.id.iv_poster)
    ImageView mMovieImage;

    @BindView(R.id.md_movie_rating)
    RatingBar mMovieRating;

    @BindView(R.id.background_image)
    ImageView mMovieBackground;

    @BindView(R.id.md_movie_year)
    TextView mMovieYear;

    @BindView(R.id.md_movie_genre)
    TextView mMovieGenre;

    @BindView(R.id.md_movie_director)
    TextView mMovieDirector;

    @BindView(R.id.md_movie_cast)
    TextView mMovieCast;

    @BindView(R.id.md_movie_plot)
    TextView mMoviePlot;

    @BindView(R.id.progressBar)
   ConstraintLayout loadingBar;

    @BindView(R.id.episodes_list)
    ListView episodesListView;

    @BindView(R.id.seasons_list)
    ListView seasonsListView;

    @OnItemClick(R.id.episodes_list)
    public void onEpisodeItemClick(AdapterView<?> parent, int position) {
        try {
            // The position indexes the current season's episodes. Any failure, including a click
            // before the adapter exists, is swallowed and nothing opens.
            Episode episode =(Episode) episodeAdapter.getItem(position);
            Intent intent = new Intent(SeriesDetailsActivity.this, VodActivity.class);
            // Joins with three spaces. For example, series "Show" and episode title "Pilot 1" give
            // "Show   Pilot 1".
            intent.putExtra("name", seriesName + "   " + episode.getTitle());
            intent.putExtra("movie","series");
            intent.putExtra("image", coverUrl);
            // This is the id-dot-extension string built in loadDetails, such as "123.mkv".
            intent.putExtra("link",episode.getLink());
            startActivity(intent);
        } catch (Exception ignored) {

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_details);
        AndroidInjection.inject(this);
        // Views must be bound before loadSeriesFromIntent, because the response handler writes
        // into them.
        ButterKnife.bind(this);
        loadSeriesFromIntent();
    }

    private void loadDetails(String id){
        String url = UrlBuilder.buildSeriesUrl(id);
        Log.d("link", url);
        JsonObjectRequest request = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                response -> {
// A null response leaves the loading bar visible and parses nothing.
if (response != null){
    loadingBar.setVisibility(View.GONE);
    try {
        JSONObject info = response.getJSONObject("info");
        seriesName = info.optString("name", "");
        mMovieName.setText(seriesName);
        mMovieCast.setText(info.optString("cast", ""));
        mMovieDirector.setText(info.optString("director", ""));
        mMovieGenre.setText(info.optString("genre", ""));
        mMoviePlot.setText(info.optString("plot", ""));
        String year = info.optString("releaseDate", "");
        // Keeps only the first four characters, so "2015-03-01" becomes "2015". A shorter or
        // missing date leaves the year view unchanged.
        if (year.length() >= 4) {
            mMovieYear.setText(year.substring(0, 4));
        }
        try {
            // Parses a value such as "4.5". A missing value parses "", which throws, so the bar
            // falls back to 0.
            float rating = Float.parseFloat(info.optString("rating_5based", ""));
            mMovieRating.setRating(rating);
        } catch (Exception e) {
            mMovieRating.setRating(0f);
        }
        coverUrl = info.optString("cover", "");
        RequestOptions options = new RequestOptions()
                .centerCrop();
        Glide.with(this)
                .load(coverUrl)
                .apply(options)
                .into(mMovieImage);

        // Only the first backdrop entry is loaded, with the same centerCrop options as the poster.
        JSONArray backdrops = info.optJSONArray("backdrop_path");
        if (backdrops != null && backdrops.length() > 0) {
            String backdropUrl = backdrops.getString(0);
            Glide.with(this)
                    .load(backdropUrl)
                    .apply(options)
                    .into(mMovieBackground);
        }
    } catch (JSONException e) {
        // A JSON error here skips the remaining header fields, but season parsing below still runs
        // in its own try.
        e.printStackTrace();
    }
    try {
        // Rebuilt from scratch on each response.
        seasons = new ArrayList<>();
        // This local JSONObject shadows the episodes field; the field is only refilled later by
        // showSeasons.
        JSONObject episodes = response.getJSONObject("episodes");
        // Each key is taken as a season number, in whatever order keys() yields, and its array
        // holds that season's episodes.
        for (Iterator<String> it = episodes.keys(); it.hasNext(); ) {
            String seasonNumber = it.next();
            // A fresh list for each season, so every Season keeps its own episodes.
            currentEpisodes = new ArrayList<>();
            JSONArray seasonEpisodes = episodes.getJSONArray(seasonNumber);
            Season season= new Season();
            season.setSeasonNumber(seasonNumber);
            season.setName("Season "+seasonNumber);
            for (int i = 0; i < seasonEpisodes.length(); i++) {
                JSONObject episodeData = seasonEpisodes.optJSONObject(i);
                Episode episode=new Episode();
                // The episode number comes from the array position, not the data, so index 0
                // becomes "1".
                episode.setEpisodeNumber(Integer.toString(i+1));
                // For example, title "Pilot" at index 0 becomes "Pilot 1".
                episode.setTitle(episodeData.getString("title")+" "+Integer.toString(i+1));
                // For example, "123" and "mkv" give "123.mkv". A missing key throws, and the catch
                // below logs it; the remaining seasons are dropped and showSeasons never runs.
                episode.setLink(episodeData.getString("id")+"."+episodeData.getString("container_extension"));
                currentEpisodes.add(episode);
            }
            season.setEpisodes(currentEpisodes);
            seasons.add(season);
        }
        // showSeasons reads seasons.get(0), so an empty episodes object throws there. The catch
        // logs it and no episode list appears.
        showSeasons();
    } catch (Exception e) {
        Log.e("App", "Failure", e);
    }

}
                        },
                new SeriesErrorListener(this)
        );
       // Sets a 30000 ms initial timeout, at most one retry, and a backoff multiplier of 1.0.
       request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        VolleyQueue.getInstance(this).add(request);
    }
    private void loadSeriesFromIntent(){
        Bundle extras = getIntent().getExtras();
        // Without an "id" extra no request is made and the loading bar stays up.
        if (extras != null && extras.containsKey("id")) {
            loadDetails(extras.getString("id"));
        }
    }

    public void showEpisodes(List<Episode> episodes) {
        // The adapter is created once with the given list. Every call, first or later, then resets
        // focus and selects row 0.
        if (episodeAdapter == null) {
            episodeAdapter = new EpisodeAdapter(getApplicationContext(), episodes);
            episodesListView.setAdapter(episodeAdapter);
        } else {
            episodeAdapter.notifyDataSetChanged();
        }
        episodesListView.clearFocus();
        episodesListView.requestFocus();
        episodesListView.requestFocusFromTouch();
        episodesListView.setSelection(0);
    }

    public void showSeasons() {
        // Only the first call builds the SeasonAdapter over seasons; later calls just notify it.
        if (seasonAdapter != null) {
            seasonAdapter.notifyDataSetChanged();
        } else {
            seasonAdapter = new SeasonAdapter(SeriesDetailsActivity.this, seasons);
            seasonsListView.setAdapter(seasonAdapter);
        }
        // The season first in the seasons list is selected by default.
        selectedSeason = seasons.get(0);
        episodes.clear();
        episodes.addAll(selectedSeason.getEpisodes());
        showEpisodes(episodes);
    }

    @OnItemClick(R.id.seasons_list)
    public void onSeasonItemClick(AdapterView<?> parent, int position) {
        try {
            // A click before seasons is loaded, or an out-of-range position, throws and is
            // ignored, leaving the shown episodes unchanged.
            selectedSeason= seasons.get(position);
            episodes.clear();
            episodes.addAll(selectedSeason.getEpisodes());
            showEpisodes(episodes);
        } catch (Exception ignored) {

        }

    }
}
