/*
 * Drives the app's movie, series and catch-up screens end to end through the harness's remote, and
 * every test first logs in as demo/demo123. Each test checks both the text of the rendered screen
 * and the link the player opens. The until helper re-reads the screen every 100 ms, for up to 60
 * rounds, until a text appears. The playing helper polls the same way, first for a VodActivity and
 * then for its player to reach READY, and then checks how the link ends. assertSkips then presses
 * fast-forward and rewind with the playback looper paused, so positions can be compared exactly.
 */
package play.plustv.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import play.plustv.entertainment.activities.MovieDetailsActivity;
import play.plustv.entertainment.activities.SeriesDetailsActivity;
import play.plustv.entertainment.activities.VodActivity;

/** Movies, series and on-demand: categories, search, details, and the player against the panel stand-in. */
public class StreamsTest extends PanelHarness {

    @Test
    public void moviesByCategoryAndSearchOpenDetailsAndPlay() {
        login("demo", "demo123");
        remote.click("lil_movies");
        until("Night Chase");
        // A configuration change shows the screen once, with each category once.
        remote.recreate();
        String grid = until("Night Chase");
        // A split with limit -1 keeps trailing empty pieces, so the number of pieces minus one is
        // how often the quoted name occurs. A screen that shows "Comedy" once splits into 2
        // pieces, which gives 1; a category row drawn twice after recreate would give 2.
        assertEquals(grid, 1, grid.split("\"Comedy\"", -1).length - 1);
        remote.click("Comedy");
        grid = until("Lucky Day");
        assertFalse(grid, grid.contains("Night Chase"));
        remote.click("search_src_text");
        remote.type("search_view", "Chase");
        grid = until("Night Chase");
        assertFalse(grid, grid.contains("Lucky Day"));
        // requestFocus returns true only when the view is able to take focus, so this shows the
        // field still accepts input after the results have loaded.
        assertTrue("the search field takes focus again", remote.find("search_src_text").requestFocus());

        // Opens the first item of the filtered grid; the next line expects it to be Night Chase's
        // details.
        remote.pick("rv_movies", 0, false);
        until("md_movie_plot \"A courier runs through the city at night.\"");
        assertTrue(remote.current() instanceof MovieDetailsActivity);
        remote.click("md_play_btn");
        // The link ends with the movie's stream id 202 under the demo credentials, so the player
        // was given the movie path for this user.
        Player player = playing("/movie/demo/demo123/202.ts");
        assertTrue(remote.screen().contains("md_movie_name \"Night Chase\""));
        assertSkips(player, 10000);
        // Leaving the app and coming back plays the movie again.
        remote.home();
        // Coming back must rebuild a READY player on the same link; a skip check on the old player
        // would not prove this.
        assertSkips(playing("/movie/demo/demo123/202.ts"), 10000);
    }

    @Test
    public void shortSearchIsIgnoredAndClearingItGivesCategoriesBack() {
        login("demo", "demo123");
        remote.click("lil_movies");
        until("Night Chase");
        // "11" is the Action category's id, but two letters are no search.
        remote.type("search_view", "11");
        remote.click("Comedy");
        String grid = until("Lucky Day");
        assertFalse(grid, grid.contains("The Long Road"));

        remote.type("search_view", "Road");
        until("The Long Road");
        // Closing the search must restore the last chosen category, Comedy, rather than leave the
        // "Road" results, which is why The Long Road must be gone again.
        remote.click("search_close_btn");
        grid = until("Lucky Day");
        assertFalse(grid, grid.contains("The Long Road"));
        remote.click("Action");
        until("Night Chase");
    }

    @Test
    public void seriesSeasonsAndEpisodesPlay() {
        login("demo", "demo123");
        remote.click("lil_series");
        until("Harbour Town");
        remote.click("Documentary");
        String grid = until("Wild Coasts");
        assertFalse(grid, grid.contains("Harbour Town"));
        remote.click("Drama");
        until("Harbour Town");
        remote.type("search_view", "Wild");
        until("Wild Coasts");
        remote.click("search_close_btn");
        grid = until("Harbour Town");
        assertFalse(grid, grid.contains("Wild Coasts"));

        remote.pick("rv_movies", 0, false);
        String details = until("\"Arrival 1\"");
        assertTrue(remote.current() instanceof SeriesDetailsActivity);
        // The screen dump reports a list's row count in brackets, so this checks for two seasons
        // and for an episode of the second season already being listed.
        assertTrue(details, details.contains("seasons_list (2 rows)") && details.contains("\"The Storm 2\""));
        remote.pick("seasons_list", 1, false);
        until("\"Leaving 2\"");
        remote.pick("episodes_list", 1, false);
        playing("/series/demo/demo123/3022.ts");
        // The player title is the series name and the episode name joined by three spaces.
        assertTrue(remote.screen().contains("\"Harbour Town   Leaving 2\""));
    }

    @Test
    public void onDemandRowAppearsWithTheConfigAndPlaysCatchUp() {
        login("demo", "demo123");
        assertFalse(remote.screen().contains("lil_ondemand"));
        // The home's polling timer: its first tick, after 30 minutes, applies the remote config.
        ((TestScheduler) Schedulers.computation()).advanceTimeBy(30, TimeUnit.MINUTES);
        until("lil_ondemand");
        remote.click("lil_ondemand");
        String list = until("Sports One");
        assertTrue(list, list.contains("movies_list_recycler (2 rows)") && list.contains("City News"));

        // Read once before the stream opens and again after it, so an hour boundary passed between
        // the two reads still matches one of them.
        String before = twentyHoursAgoInGmtPlusOne();
        remote.pick("movies_list_recycler", 1, false);
        Player player = playing("/103.ts");
        String uri = player.getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(uri, uri.matches(".*/timeshift/demo/demo123/1200/\\d{4}-\\d\\d-\\d\\d:\\d\\d-\\d\\d/103\\.ts"));
        // The window starts 20 hours before the time in GMT+01:00, whatever the device's zone.
        assertTrue(uri, uri.contains("/1200/" + before) || uri.contains("/1200/" + twentyHoursAgoInGmtPlusOne()));
        assertSkips(player, 120000);
    }

    @Test
    public void homePostersOpenDetails() {
        login("demo", "demo123");
        remote.pick("rv_latest_movies", 0, false);
        until("md_movie_name \"Lucky Day\"");
        assertTrue(remote.current() instanceof MovieDetailsActivity);
        remote.key(KeyEvent.KEYCODE_BACK);
        remote.pick("rv_latest_series", 0, false);
        until("md_movie_name \"Wild Coasts\"");
        assertTrue(remote.current() instanceof SeriesDetailsActivity);
    }

    private static String twentyHoursAgoInGmtPlusOne() {
        // The trailing "-" after HH makes the match end at the hour field, so "...:14-" cannot
        // match inside "...:14" followed by other digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd:HH-", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT+01:00"));
        return format.format(new Date(Calendar.getInstance().getTimeInMillis() - 20 * 3600000L));
    }

    /** Waits until the screen shows text; returns the screen. */
    private String until(String text) {
        String screen = remote.screen();
        // At most 60 waits of 100 ms, so about six seconds before the assertion below fails.
        for (int i = 0; i < 60 && !screen.contains(text); i++) {
            remote.waitFor(100);
            screen = remote.screen();
        }
        // The whole screen is used as the failure message, so a failed wait shows what was
        // actually displayed.
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    /** The player of the shown VodActivity once it is READY on a link that ends with linkEnd. */
    private Player playing(String linkEnd) {
        for (int i = 0; i < 60 && !(remote.current() instanceof VodActivity); i++) remote.waitFor(100);
        Player player = ((PlayerView) remote.find("player_view")).getPlayer();
        // Same six-second limit as until; the assertEquals below reports the state that was
        // reached if READY never comes.
        for (int i = 0; i < 60 && player.getPlaybackState() != Player.STATE_READY; i++) remote.waitFor(100);
        assertEquals(Player.STATE_READY, player.getPlaybackState());
        String uri = player.getCurrentMediaItem().playbackProperties.uri.toString();
        assertTrue(uri, uri.endsWith(linkEnd));
        return player;
    }

    /** FF and Rew move by skip; Rew does nothing within the first skip. The playback thread is held still. */
    private void assertSkips(Player player, long skip) {
        // getPlaybackLooper is only on ExoPlayer, so the Player from the view is cast; this
        // assumes the view holds an ExoPlayer.
        ShadowLooper playback = shadowOf(((ExoPlayer) player).getPlaybackLooper());
        // With the playback thread held, the position moves only through the seek buttons, which
        // lets the equality checks below be exact.
        playback.pause();
        try {
            // Runs the pending main-thread work first, so earlier UI messages do not land between
            // the presses and the reads.
            shadowOf(Looper.getMainLooper()).idle();
            remote.key(KeyEvent.KEYCODE_DPAD_RIGHT);
            long start = player.getCurrentPosition();
            remote.click("exo_ffwd");
            // For example, a start of 0 and a skip of 10000 must give exactly 10000 after one
            // fast-forward.
            assertEquals(start + skip, player.getCurrentPosition());
            remote.click("exo_rew");
            assertEquals(start, player.getCurrentPosition());
            // In that example, the first rewind returns to 0 and this second one must leave the
            // position at 0.
            remote.click("exo_rew");
            assertEquals(start, player.getCurrentPosition());
        } finally {
            // Done in finally so that a failed assertion does not leave the player's thread
            // stalled for the rest of the run.
            playback.unPause();
        }
    }
}
