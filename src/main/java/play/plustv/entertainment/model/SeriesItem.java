/*
 * Holds one series in two shapes at once: Gson's view of the panel's series list and a Room row of
 * the series table keyed by series_id. Every field has a getter and setter, so Room fills rows
 * through the setters.
 */
package play.plustv.entertainment.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A series of the panel's catalog; lastModified is the Unix time in seconds of its last change.
 */
@Entity(tableName = "series")
public class SeriesItem {

    /**
     * The key is a boxed Integer read from series_id.
     */
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("series_id")
    private Integer id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("cover")
    private String cover;
    /**
     * Carries the same category_id key that SeriesPackage uses as its id.
     */
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    /**
     * Kept as the panel's string, so anything comparing two values must parse them first: as text,
     * "999" sorts after "1000".
     */
    @Expose
    @SerializedName("last_modified")
    private String lastModified;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String lastModified) {
        this.lastModified = lastModified;
    }
}
