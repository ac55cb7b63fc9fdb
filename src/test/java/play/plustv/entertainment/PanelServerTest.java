package play.plustv.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import panel.PanelServer;

/** The panel stand-in computes its answers from panel.json (it is what the app's tests run against). */
public class PanelServerTest {
    private String base;

    private HttpURLConnection open(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }

    private int code(String path) throws IOException {
        return open(path, null).getResponseCode();
    }

    private JsonElement get(String path, String form) throws IOException {
        HttpURLConnection c = open(path, form);
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private JsonObject user(String user, String password) throws IOException {
        return get("player_api.php?username=" + user + "&password=" + password, null).getAsJsonObject()
                .getAsJsonObject("user_info");
    }

    @Test
    public void answersAreComputedFromTheData() throws IOException {
        HttpServer server = PanelServer.start(0, "stubs/panel/panel.json");
        base = "http://localhost:" + server.getAddress().getPort() + "/";
        try {
            assertEquals("0", user("demo", "demo12").get("auth").getAsString());
            assertEquals("1", user("demo", "demo123").get("auth").getAsString());
            assertEquals("Active", user("demo", "demo123").get("status").getAsString());
            // late's data says Active, but its exp_date has passed.
            assertEquals("Expired", user("late", "late123").get("status").getAsString());
            String api = "player_api.php?username=demo&password=demo123&action=";
            assertEquals(403, code("player_api.php?username=late&password=late123&action=get_vod_streams"));

            JsonArray comedy = get(api + "get_vod_streams&category_id=12", null).getAsJsonArray();
            assertEquals(1, comedy.size());
            assertEquals("Lucky Day", comedy.get(0).getAsJsonObject().get("name").getAsString());
            assertEquals(4, get(api + "get_live_streams", null).getAsJsonArray().size());

            long now = System.currentTimeMillis() / 1000;
            JsonArray epg = get(api + "get_short_epg&stream_id=101", null).getAsJsonObject().getAsJsonArray("epg_listings");
            // Offsets count from the current hour: the last hour's programme is over, the next hour's to come.
            assertTrue(!epg.toString().contains("Early Edition") && epg.toString().contains("Evening News"));
            long start = 0;
            for (JsonElement e : epg) {
                assertTrue(e.getAsJsonObject().get("stop_timestamp").getAsLong() > now);
                assertTrue(e.getAsJsonObject().get("start_timestamp").getAsLong() > start);
                start = e.getAsJsonObject().get("start_timestamp").getAsLong();
            }

            String backdrop = get(api + "get_vod_info&vod_id=203", null).getAsJsonObject().getAsJsonObject("info")
                    .getAsJsonArray("backdrop_path").get(0).getAsString();
            assertEquals(base + "images/203.png", backdrop);
            assertEquals(200, code("images/203.png"));
            assertEquals(404, code("images/999.png"));
            assertEquals(404, code(api + "get_vod_info&vod_id=999"));

            assertEquals(200, code("live/demo/demo123/101.ts"));
            assertEquals(404, code("live/late/late123/101.ts"));
            assertEquals(404, code("timeshift/demo/demo123/30/2024-01-01:10-00/102.ts"));

            JsonObject update = get("update", "name=apx2&version=3.1").getAsJsonObject();
            assertEquals("success", update.get("status").getAsString());
            assertEquals(base + "download/apx2-3.2.apk", update.get("url").getAsString());
            assertEquals("latest", get("update", "name=apx2&version=3.2").getAsJsonObject().get("status").getAsString());
            assertEquals("error", get("update", "name=other&version=1.0").getAsJsonObject().get("status").getAsString());
        } finally {
            server.stop(0);
        }
    }
}
