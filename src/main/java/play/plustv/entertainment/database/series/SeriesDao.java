/*
 * Stores and queries the catalog's series in the Room table series. save swaps the whole table for
 * a new list, and find, getAll and getLatest read it back for SeriesViewModel, which runs each
 * call through AppDatabase.EXECUTOR.
 */
package play.plustv.entertainment.database.series;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import play.plustv.entertainment.model.SeriesItem;

@Dao
public abstract class SeriesDao {

    @Query("DELETE FROM series")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<SeriesItem> series);

    /**
     * Both steps share one transaction, so readers see either the old rows or the new list and
     * never an empty table between them; if insert throws, the delete is rolled back too.
     */
    @Transaction
    public void save(List<SeriesItem> series) {
        deleteAll();
        insert(series);
    }

    /** key is a category id, or a search text of three or more letters matched in the name. */
    @Query("SELECT * FROM series WHERE categoryId = :key OR (length(:key) >= 3 AND name LIKE '%' || :key || '%')")
    public abstract List<SeriesItem> find(String key);

    @Query("SELECT * FROM series")
    public abstract List<SeriesItem> getAll();

    /**
     * lastModified is cast to INTEGER so the order is numeric: as text "900" would come before
     * "1200" in a descending sort, while as integers 1200 comes first.
     */
    @Query("SELECT * FROM series ORDER BY CAST(lastModified AS INTEGER) DESC")
    public abstract List<SeriesItem> getLatest();
}
