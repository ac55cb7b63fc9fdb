package play.plustv.entertainment.utils;

import play.plustv.entertainment.api.ApiClient;

/**
 * Panel URLs for the current AppUtils.username and AppUtils.password.
 */
public class UrlBuilder {

    public static String build() {
        return ApiClient.BASE_URL + "player_api.php?username=" + AppUtils.username + "&password=" + AppUtils.password;
    }

    public static String build(String action) {
        return build() + "&action=" + action;
    }

    /**
     * A stream file, e.g. build("live", "12.ts") or build("movie", "7.mp4").
     */
    public static String build(String type, String file) {
        return ApiClient.BASE_URL + type + "/" + AppUtils.username + "/" + AppUtils.password + "/" + file;
    }

    /**
     * The catch-up (time-shift) link of stream link: duration minutes from dateTime
     * ("yyyy-MM-dd:HH-mm").
     */
    public static String build(String link, String dateTime, String duration) {
        return ApiClient.BASE_URL + "timeshift/" + AppUtils.username + "/" + AppUtils.password + "/"
                + duration + "/" + dateTime + "/" + link + ".ts";
    }

    public static String infoUrl(String vodId) {
        return build("get_vod_info") + "&vod_id=" + vodId;
    }

    public static String buildEpgUrl(String streamId) {
        return build("get_short_epg") + "&stream_id=" + streamId;
    }

    public static String buildSeriesUrl(String seriesId) {
        return build("get_series_info") + "&series_id=" + seriesId;
    }
}
