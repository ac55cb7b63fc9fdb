/*
 * Room entity for the movies table that Gson also fills from the panel's JSON: each field names
 * its JSON key through @SerializedName, and @Expose marks it for a Gson instance set to require
 * that annotation. id, read from stream_id, is the table's primary key.
 */
package play.plustv.entertainment.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movie of the panel's catalog; added is the Unix time in seconds it was put online.
 */
@Entity(tableName = "movies")
public class MovieItem {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("stream_id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("stream_icon")
    private String streamIcon;
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    /**
     * added is kept as the text received; to order by time, convert it to a number first, because
     * as text "999" sorts after "1000".
     */
    @Expose
    @SerializedName("added")
    private String added;

    @NonNull
    public Integer getId() {
        return id;
    }

    public void setId(@NonNull Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getAdded() {
        return added;
    }

    public void setAdded(String added) {
        this.added = added;
    }
}
