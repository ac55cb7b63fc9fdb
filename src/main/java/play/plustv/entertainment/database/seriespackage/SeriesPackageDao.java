/*
 * Keeps the series_packages Room table: save replaces its whole content with a new list, and
 * getPackages reads every row back for SeriesPackageViewModel.
 */
package play.plustv.entertainment.database.seriespackage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import play.plustv.entertainment.model.SeriesPackage;

@Dao
public abstract class SeriesPackageDao {

    @Query("DELETE FROM series_packages")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<SeriesPackage> packages);

    /**
     * Delete and insert share one transaction, so an exception in insert rolls back the delete and
     * the old packages stay.
     */
    @Transaction
    public void save(List<SeriesPackage> packages) {
        deleteAll();
        insert(packages);
    }

    @Query("SELECT * FROM series_packages")
    public abstract List<SeriesPackage> getPackages();
}
