package play.plustv.entertainment.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import play.plustv.entertainment.database.category.CategoryDao;
import play.plustv.entertainment.database.live.LiveDao;
import play.plustv.entertainment.database.movie.MovieDao;
import play.plustv.entertainment.database.moviepackage.MoviePackageDao;
import play.plustv.entertainment.database.ondemand.OnDemandDao;
import play.plustv.entertainment.database.series.SeriesDao;
import play.plustv.entertainment.database.seriespackage.SeriesPackageDao;
import play.plustv.entertainment.model.MovieItem;
import play.plustv.entertainment.model.MoviePackage;
import play.plustv.entertainment.model.SeriesItem;
import play.plustv.entertainment.model.SeriesPackage;
import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.models.ChannelPackage;
import play.plustv.entertainment.models.ChannelPreference;

@Database(entities = {Channel.class, ChannelPackage.class, ChannelPreference.class, MovieItem.class,
        MoviePackage.class, SeriesItem.class, SeriesPackage.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    /**
     * The view models run every read and write here, one at a time in the order they were asked
     * for, so a load always sees the saves requested before it, from whichever screen.
     */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private static AppDatabase instance;

    public abstract OnDemandDao onDemandDao();

    public abstract LiveDao liveDao();

    public abstract CategoryDao categoryDao();

    public abstract MovieDao movieDao();

    public abstract MoviePackageDao moviePackageDao();

    public abstract SeriesDao seriesDao();

    public abstract SeriesPackageDao seriesPackageDao();

    /**
     * Main-thread queries are allowed because logging out clears all tables from a click.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
