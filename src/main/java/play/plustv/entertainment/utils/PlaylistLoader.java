package play.plustv.entertainment.utils;

import androidx.lifecycle.ViewModelProviders;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import play.plustv.entertainment.activities.SplashScreen;
import play.plustv.entertainment.database.ondemand.OnDemandViewModel;
import play.plustv.entertainment.models.Channel;

/**
 * Fetches an M3U playlist and saves its entries as the channel list. Each entry's stream id is the
 * file name of its link ("http://host/live/u/p/12.ts" gives 12), its name follows the comma of the
 * #EXTINF line and its logo is the tvg-logo attribute.
 */
public class PlaylistLoader {
    private static final Pattern LOGO = Pattern.compile("tvg-logo=\"([^\"]*)\"");
    private final SplashScreen screen;

    public PlaylistLoader(SplashScreen screen) {
        this.screen = screen;
    }

    public void load(String url) {
        VolleyQueue.getInstance(screen).add(new StringRequest(Request.Method.GET, url, this::save, null));
    }

    private void save(String playlist) {
        Gson gson = new Gson();
        List<Channel> channels = new ArrayList<>();
        JsonObject item = null;
        for (String line : playlist.split("\r?\n")) {
            line = line.trim();
            if (line.startsWith("#EXTINF")) {
                item = new JsonObject();
                item.addProperty("name", line.substring(line.indexOf(',', line.lastIndexOf('"')) + 1).trim());
                Matcher logo = LOGO.matcher(line);
                item.addProperty("stream_icon", logo.find() ? logo.group(1) : null);
            } else if (item != null && !line.isEmpty() && !line.startsWith("#")) {
                item.addProperty("stream_id", line.substring(line.lastIndexOf('/') + 1).split("\\.")[0]);
                channels.add(gson.fromJson(item, Channel.class));
                item = null;
            }
        }
        // The screen created this view model in onCreate, so its store hands back that instance.
        ViewModelProviders.of(screen).get(OnDemandViewModel.class).save(channels);
    }
}
