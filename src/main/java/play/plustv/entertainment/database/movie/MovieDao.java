/*
 * Stores the movie list. save swaps the whole movies table for a new list in one transaction, and
 * the queries filter by category or name, pick one random row, or sort newest first.
 */
package play.plustv.entertainment.database.movie;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import play.plustv.entertainment.model.MovieItem;

@Dao
public abstract class MovieDao {

    @Query("DELETE FROM movies")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<MovieItem> movies);

    @Transaction
    public void save(List<MovieItem> movies) {
        deleteAll();
        insert(movies);
    }

    /** key is a category id, or a search text of three or more letters matched in the name. */
    @Query("SELECT * FROM movies WHERE categoryId = :key OR (length(:key) >= 3 AND name LIKE '%' || :key || '%')")
    public abstract List<MovieItem> find(String key);

    /**
     * Returns null when the movies table is empty.
     */
    @Query("SELECT * FROM movies ORDER BY RANDOM() LIMIT 1")
    public abstract MovieItem getRandom();

    /**
     * added is cast to a number so that 9 sorts below 10, where text order would put "9" above
     * "10". A non-numeric added casts to 0 and sorts last.
     */
    @Query("SELECT * FROM movies ORDER BY CAST(added AS INTEGER) DESC")
    public abstract List<MovieItem> getLatest();
}
