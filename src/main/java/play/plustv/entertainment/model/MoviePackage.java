/*
 * Holds one movie category in two shapes at once: Gson's view of the panel's category list and a
 * Room row of the movie_packages table keyed by category_id.
 */
package play.plustv.entertainment.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A movie category of the panel's catalog.
 */
@Entity(tableName = "movie_packages")
public class MoviePackage {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("category_id")
    private String id;
    @Expose
    @SerializedName("category_name")
    private String name;

    /**
     * With no setters, Room builds rows through this constructor by matching its parameter names
     * to the fields.
     */
    public MoviePackage(@NonNull String id, String name) {
        this.id = id;
        this.name = name;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
