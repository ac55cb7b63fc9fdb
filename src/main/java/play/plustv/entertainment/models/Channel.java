/*
 * Joins two sources in one row of the channels table. Gson fills the six @Expose fields from the
 * panel's stream entries, and the three unannotated fields are set afterwards through their
 * setters. Room reads and writes all nine fields as columns through the getters and setters, since
 * the fields are private and the class has only the implicit no-argument constructor.
 */
package play.plustv.entertainment.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A live stream from the panel, also listed on demand when it has an archive. position, favorite
 * and locked are the app's own and come from the stored preferences.
 */
@Entity(tableName = "channels")
public class Channel {

    /**
     * The Room key, read from stream_id. PlaylistLoader sets it from the number in the file name
     * of a stream link.
     */
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("stream_id")
    private Integer id;
    /**
     * The panel's channel number, kept apart from both the id and the user's position.
     */
    @Expose
    @SerializedName("num")
    private int num;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("stream_icon")
    private String logo;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    /**
     * Kept as the panel's int, read from tv_archive.
     */
    @Expose
    @SerializedName("tv_archive")
    private int tvArchive;
    private int position;
    private boolean favorite;
    private boolean locked;

    @NonNull
    public Integer getId() {
        return id;
    }

    /**
     * Room sets each column through these setters, because the fields are private.
     */
    public void setId(@NonNull Integer id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
