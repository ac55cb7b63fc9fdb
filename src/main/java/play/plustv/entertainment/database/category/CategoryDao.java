/*
 * Reads and writes the preferences table. getAll returns every stored ChannelPreference, and both
 * insert methods replace a row whose key clashes, so saving the same preference again overwrites
 * it.
 */
package play.plustv.entertainment.database.category;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import play.plustv.entertainment.models.ChannelPreference;

@Dao
public interface CategoryDao {

    @Query("SELECT * FROM preferences")
    List<ChannelPreference> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChannelPreference preference);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ChannelPreference> preferences);
}
