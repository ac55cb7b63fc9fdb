/*
 * Stores the live packages. save replaces the whole packages table with a given list, and the two
 * update methods rewrite existing rows matched by primary key.
 */
package play.plustv.entertainment.database.live;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import java.util.List;

import play.plustv.entertainment.models.ChannelPackage;

@Dao
public abstract class LiveDao {

    @Query("DELETE FROM packages")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<ChannelPackage> packages);

    /**
     * Running the delete and the insert in one transaction means readers never see the emptied
     * table. If the insert throws, the delete is rolled back.
     */
    @Transaction
    public void save(List<ChannelPackage> packages) {
        deleteAll();
        insert(packages);
    }

    /** Equal positions keep the order the packages were saved in. */
    @Query("SELECT * FROM packages ORDER BY position, rowid")
    public abstract List<ChannelPackage> getPackages();

    @Update
    public abstract void update(ChannelPackage channelPackage);

    @Update
    public abstract void update(List<ChannelPackage> packages);
}
