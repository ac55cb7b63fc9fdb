/*
 * Stores the channels. save replaces the whole channels table in one transaction, three queries
 * pick favourite, per-category or archived channels, and update rewrites one row by its key.
 */
package play.plustv.entertainment.database.ondemand;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import play.plustv.entertainment.models.Channel;

@Dao
public abstract class OnDemandDao {

    @Query("DELETE FROM channels")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Channel> channels);

    @Transaction
    public void save(List<Channel> channels) {
        deleteAll();
        insert(channels);
    }

    /**
     * Channels sort by position, then by num. When two channels share position 0, channel 3 comes
     * before channel 7.
     */
    @Query("SELECT * FROM channels WHERE favorite = 1 ORDER BY position, num")
    public abstract List<Channel> getFavorites();

    @Query("SELECT * FROM channels WHERE categoryId = :categoryId ORDER BY position, num")
    public abstract List<Channel> getChannels(String categoryId);

    @Query("SELECT * FROM channels WHERE tvArchive = 1 ORDER BY position, num")
    public abstract List<Channel> getArchived();

    /**
     * Matches the row by primary key, so a channel that is not already stored changes nothing.
     */
    @Update
    public abstract void update(Channel channel);
}
