/*
 * A Gson model of one EPG listing, in which every field arrives as a string, including the two
 * timestamps. Only the description, title, start_timestamp and stop_timestamp values have getters,
 * and any key missing from the JSON leaves its field null.
 */
package play.plustv.entertainment.response.epg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EpgEntry implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("epg_id")
    private String epgId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("start")
    private String start;
    @Expose
    @SerializedName("end")
    private String end;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("channel_id")
    private String channelId;
    /**
     * The timestamps are kept as strings, so callers must parse them before doing arithmetic on
     * them.
     */
    @Expose
    @SerializedName("start_timestamp")
    private String startTimestamp;
    @Expose
    @SerializedName("stop_timestamp")
    private String stopTimestamp;

    public EpgEntry() {
    }

    public String getDescription() {
        return description;
    }

    public String getStartTimestamp() {
        return startTimestamp;
    }

    public String getStopTimestamp() {
        return stopTimestamp;
    }

    public String getTitle() {
        return title;
    }
}
