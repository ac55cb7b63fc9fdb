// Stand-in for the IPTV panel the app talks to (a player_api-style server); it is no part of the app.
// A small JDK HTTP server on loopback that computes every answer from its data file (panel.json):
// account checks, the six catalog lists, movie and series info, the short EPG, the update check, and
// the stream files (each one is the small media file the data names, e.g. media.ts) and the movies'
// backdrop images (each one is the image file the data names).
// Start: java -cp <classpath with gson> panel.PanelServer <port> stubs/panel/panel.json
package panel;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class PanelServer {
    private final JsonObject data;
    private final byte[] media;
    private final byte[] image;

    private PanelServer(JsonObject data, byte[] media, byte[] image) {
        this.data = data;
        this.media = media;
        this.image = image;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Panel stand-in on http://localhost:" + args[0] + "/");
    }

    /**
     * Starts the panel on the loopback address; stop it with stop(0) on the returned server.
     */
    public static HttpServer start(int port, String dataPath) throws IOException {
        Path path = Paths.get(dataPath);
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8))
                .getAsJsonObject();
        PanelServer panel = new PanelServer(data,
                Files.readAllBytes(path.resolveSibling(data.get("media_file").getAsString())),
                Files.readAllBytes(path.resolveSibling(data.get("image_file").getAsString())));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", panel::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.equals("/player_api.php")) {
            api(exchange, parse(exchange.getRequestURI().getRawQuery()));
        } else if (path.equals("/update") && exchange.getRequestMethod().equals("POST")) {
            update(exchange, parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else {
            stream(exchange, path.substring(1).split("/"));
        }
    }

    private void api(HttpExchange exchange, Map<String, String> query) throws IOException {
        JsonObject user = find(data.getAsJsonArray("users"), "username", query.get("username"));
        boolean known = user != null && user.get("password").getAsString().equals(query.get("password"));
        JsonObject userInfo = known ? user.deepCopy() : new JsonObject();
        userInfo.addProperty("auth", known ? 1 : 0);
        if (known) {
            userInfo.addProperty("status", status(user));
        } else {
            userInfo.addProperty("message", "Invalid username or password");
        }
        JsonObject account = new JsonObject();
        account.add("user_info", userInfo);
        String action = query.get("action");
        if (action == null) {
            account.add("server_info", serverInfo(exchange));
            send(exchange, 200, account);
        } else if (!known || !status(user).equals("Active")) {
            send(exchange, 403, account);
        } else if (action.equals("get_vod_info")) {
            send(exchange, movieInfo(query.get("vod_id"), host(exchange)));
        } else if (action.equals("get_series_info")) {
            send(exchange, seriesInfo(query.get("series_id")));
        } else if (action.equals("get_short_epg")) {
            send(exchange, shortEpg(query.get("stream_id")));
        } else if (action.matches("get_(live_categories|live_streams|vod_categories|vod_streams|series_categories|series)")) {
            // The data keys are the action names without "get_".
            send(exchange, 200, list(data.getAsJsonArray(action.substring(4)), query.get("category_id")));
        } else {
            send(exchange, 404, new JsonObject());
        }
    }

    /**
     * "Expired" once exp_date (epoch seconds) has passed, otherwise the user's status; a null
     * exp_date never expires.
     */
    private static String status(JsonObject user) {
        JsonElement expDate = user.get("exp_date");
        if (expDate != null && !expDate.isJsonNull() && expDate.getAsLong() < now()) {
            return "Expired";
        }
        return user.get("status").getAsString();
    }

    private boolean isActive(String username, String password) {
        JsonObject user = find(data.getAsJsonArray("users"), "username", username);
        return user != null && user.get("password").getAsString().equals(password) && status(user).equals("Active");
    }

    private static JsonObject serverInfo(HttpExchange exchange) {
        JsonObject info = new JsonObject();
        InetSocketAddress local = exchange.getLocalAddress();
        info.addProperty("url", local.getHostString());
        info.addProperty("port", String.valueOf(local.getPort()));
        info.addProperty("server_protocol", "http");
        info.addProperty("timezone", "UTC");
        info.addProperty("timestamp_now", now());
        info.addProperty("time_now", format(now()));
        return info;
    }

    /**
     * The items of one list, only those of categoryId when given, without the panel's own detail
     * keys (a movie's info, a series' seasons).
     */
    private static JsonArray list(JsonArray items, String categoryId) {
        JsonArray result = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            if (categoryId == null || item.get("category_id").getAsString().equals(categoryId)) {
                item.remove("info");
                item.remove("seasons");
                result.add(item);
            }
        }
        return result;
    }

    /**
     * The address the request came to, so that links in answers lead back to this panel.
     */
    private static String host(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
    }

    /**
     * The movie's info, its backdrop paths (relative in the data) as links to this panel.
     */
    private JsonObject movieInfo(String vodId, String host) {
        JsonObject movie = find(data.getAsJsonArray("vod_streams"), "stream_id", vodId);
        if (movie == null) {
            return null;
        }
        JsonObject movieData = new JsonObject();
        movieData.add("stream_id", movie.get("stream_id"));
        movieData.add("name", movie.get("name"));
        movieData.add("container_extension", movie.get("container_extension"));
        JsonObject info = movie.getAsJsonObject("info").deepCopy();
        JsonArray backdrops = new JsonArray();
        for (JsonElement backdrop : info.getAsJsonArray("backdrop_path")) {
            backdrops.add(host + backdrop.getAsString());
        }
        info.add("backdrop_path", backdrops);
        JsonObject result = new JsonObject();
        result.add("info", info);
        result.add("movie_data", movieData);
        return result;
    }

    private JsonObject seriesInfo(String seriesId) {
        JsonObject series = find(data.getAsJsonArray("series"), "series_id", seriesId);
        if (series == null) {
            return null;
        }
        JsonObject info = series.deepCopy();
        info.remove("seasons");
        JsonObject result = new JsonObject();
        result.add("info", info);
        result.add("episodes", series.get("seasons"));
        return result;
    }

    /**
     * The channel's programmes that end after now, in start order. Offsets in the data count
     * seconds from the start of the current hour, so the guide is always current.
     */
    private JsonObject shortEpg(String streamId) {
        JsonObject channel = find(data.getAsJsonArray("live_streams"), "stream_id", streamId);
        if (channel == null) {
            return null;
        }
        long now = now();
        long hour = now - now % 3600;
        List<JsonObject> listings = new ArrayList<>();
        JsonArray epg = data.getAsJsonArray("epg");
        for (int i = 0; i < epg.size(); i++) {
            JsonObject entry = epg.get(i).getAsJsonObject();
            long start = hour + entry.get("start_offset").getAsLong();
            long stop = hour + entry.get("stop_offset").getAsLong();
            if (entry.get("stream_id").getAsString().equals(streamId) && stop > now) {
                JsonObject listing = new JsonObject();
                listing.addProperty("id", String.valueOf(i + 1));
                listing.addProperty("epg_id", "1");
                listing.add("title", entry.get("title"));
                listing.addProperty("lang", "en");
                listing.addProperty("start", format(start));
                listing.addProperty("end", format(stop));
                listing.add("description", entry.get("description"));
                listing.add("channel_id", channel.get("epg_channel_id"));
                listing.addProperty("start_timestamp", String.valueOf(start));
                listing.addProperty("stop_timestamp", String.valueOf(stop));
                listings.add(listing);
            }
        }
        listings.sort((a, b) -> Long.compare(a.get("start_timestamp").getAsLong(), b.get("start_timestamp").getAsLong()));
        JsonArray array = new JsonArray();
        listings.forEach(array::add);
        JsonObject result = new JsonObject();
        result.add("epg_listings", array);
        return result;
    }

    /**
     * The update check: success with the download URL when the data holds a newer version for
     * the app's name.
     */
    private void update(HttpExchange exchange, Map<String, String> form) throws IOException {
        JsonObject result = new JsonObject();
        JsonObject app = data.getAsJsonObject("apps").getAsJsonObject(String.valueOf(form.get("name")));
        if (app == null) {
            result.addProperty("status", "error");
            result.addProperty("message", "Unknown application");
        } else if (form.get("version") == null || compareVersions(app.get("version").getAsString(), form.get("version")) > 0) {
            result.addProperty("status", "success");
            result.addProperty("version", app.get("version").getAsString());
            result.addProperty("url", host(exchange) + app.get("url").getAsString());
        } else {
            result.addProperty("status", "latest");
            result.addProperty("message", "You have the latest version");
        }
        send(exchange, 200, result);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    /**
     * live|movie|series/U/P/<id>.<ext> and timeshift/U/P/<duration>/<start>/<id>.ts: the media
     * file for a known id (a catch-up only of a channel with tv_archive 1) of an active user;
     * images/<file>: the image file for a backdrop path that a movie's info names.
     */
    private void stream(HttpExchange exchange, String[] parts) throws IOException {
        if (parts[0].equals("images") && isBackdrop(String.join("/", parts))) {
            sendFile(exchange, 200, "image/png", image);
            return;
        }
        JsonObject item = null;
        if (parts.length >= 4 && isActive(parts[1], parts[2])) {
            String id = parts[parts.length - 1].split("\\.")[0];
            if (parts[0].equals("live") && parts.length == 4) {
                item = find(data.getAsJsonArray("live_streams"), "stream_id", id);
            } else if (parts[0].equals("movie") && parts.length == 4) {
                item = find(data.getAsJsonArray("vod_streams"), "stream_id", id);
            } else if (parts[0].equals("series") && parts.length == 4) {
                item = episode(id);
            } else if (parts[0].equals("timeshift") && parts.length == 6) {
                item = find(data.getAsJsonArray("live_streams"), "stream_id", id);
                if (item != null && item.get("tv_archive").getAsInt() != 1) {
                    item = null;
                }
            }
        }
        if (item == null) {
            send(exchange, 404, new JsonObject());
            return;
        }
        // This stub answers every known live, movie, episode or catch-up link with the same bytes,
        // the one media file named in the data, and every listed backdrop with the same image. A
        // real panel serves each item's own stream.
        sendFile(exchange, 200, "video/mp2t", media);
    }

    private static void sendFile(HttpExchange exchange, int code, String type, byte[] file) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, file.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file);
        }
    }

    private boolean isBackdrop(String path) {
        for (JsonElement movie : data.getAsJsonArray("vod_streams")) {
            for (JsonElement backdrop : movie.getAsJsonObject().getAsJsonObject("info").getAsJsonArray("backdrop_path")) {
                if (backdrop.getAsString().equals(path)) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject episode(String id) {
        for (JsonElement series : data.getAsJsonArray("series")) {
            for (Map.Entry<String, JsonElement> season : series.getAsJsonObject().getAsJsonObject("seasons").entrySet()) {
                JsonObject episode = find(season.getValue().getAsJsonArray(), "id", id);
                if (episode != null) {
                    return episode;
                }
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement element : items) {
            if (element.getAsJsonObject().get(key).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> result = new HashMap<>();
        if (query != null && !query.isEmpty()) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                result.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return result;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String format(long seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(seconds * 1000));
    }

    /**
     * An info or EPG answer; null (an unknown id) is a 404.
     */
    private static void send(HttpExchange exchange, JsonObject body) throws IOException {
        send(exchange, body == null ? 404 : 200, body == null ? new JsonObject() : body);
    }

    private static void send(HttpExchange exchange, int code, JsonElement body) throws IOException {
        sendFile(exchange, code, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }
}
