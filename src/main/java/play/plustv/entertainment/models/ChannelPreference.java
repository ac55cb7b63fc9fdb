package play.plustv.entertainment.models;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * What the user set on a channel (type 1) or a package (type 2): its position, favourite and lock.
 * Kept apart from the catalog so it survives each reload from the panel.
 */
@Entity(tableName = "preferences", primaryKeys = {"id", "type"})
public class ChannelPreference {

    @NonNull
    private String id;
    private int position;
    private boolean favorite;
    private boolean locked;
    private int type;

    public ChannelPreference(@NonNull String id, int position, boolean favorite, boolean locked, int type) {
        this.id = id;
        this.position = position;
        this.favorite = favorite;
        this.locked = locked;
        this.type = type;
    }

    @NonNull
    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getType() {
        return type;
    }
}
