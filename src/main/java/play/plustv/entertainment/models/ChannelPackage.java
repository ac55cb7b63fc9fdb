/*
 * Holds one live category in two shapes at once: Gson's view of the panel's category list and a
 * Room row of the packages table keyed by category_id. The user's position and lock sit next to
 * the panel's id, name and parent_id.
 */
package play.plustv.entertainment.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A live category. Id "-1" is the app's own "Favorite" package; position and locked come from the
 * stored preferences.
 */
@Entity(tableName = "packages")
public class ChannelPackage {

    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("category_id")
    private String id;
    @Expose
    @SerializedName("category_name")
    private String name;
    private int position;
    private boolean locked;
    /**
     * Read from parent_id into a primitive int. When the key is absent it stays 0.
     */
    @Expose
    @SerializedName("parent_id")
    private int parentId;

    /**
     * Room builds rows through this constructor, matching all five parameter names to the fields,
     * because id, name and parentId have no setters.
     */
    public ChannelPackage(@NonNull String id, String name, int position, boolean locked, int parentId) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.locked = locked;
        this.parentId = parentId;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getParentId() {
        return parentId;
    }
}
