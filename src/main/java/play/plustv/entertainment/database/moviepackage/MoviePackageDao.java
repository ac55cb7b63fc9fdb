/*
 * Holds the movie categories. save empties movie_packages and inserts the given list in one
 * transaction, so the stored set matches the last list saved.
 */
package play.plustv.entertainment.database.moviepackage;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import java.util.List;

import play.plustv.entertainment.model.MoviePackage;

@Dao
public abstract class MoviePackageDao {

    @Query("DELETE FROM movie_packages")
    public abstract void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<MoviePackage> packages);

    @Transaction
    public void save(List<MoviePackage> packages) {
        deleteAll();
        insert(packages);
    }

    /**
     * There is no ORDER BY, so SQLite promises no particular row order here.
     */
    @Query("SELECT * FROM movie_packages")
    public abstract List<MoviePackage> getPackages();
}
