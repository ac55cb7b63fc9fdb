/*
 * Dagger module binding the Room database and its data access objects. provideAppDatabase takes
 * the Application and returns AppDatabase.getInstance, and each of the seven DAO methods takes
 * that database and returns the matching DAO from it, so all DAOs come from one database object.
 * Every binding is @Singleton, so within its component Dagger calls each method once and reuses
 * the result.
 */
package play.plustv.entertainment.di.module;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.database.category.CategoryDao;
import play.plustv.entertainment.database.live.LiveDao;
import play.plustv.entertainment.database.movie.MovieDao;
import play.plustv.entertainment.database.moviepackage.MoviePackageDao;
import play.plustv.entertainment.database.ondemand.OnDemandDao;
import play.plustv.entertainment.database.series.SeriesDao;
import play.plustv.entertainment.database.seriespackage.SeriesPackageDao;

@Module
public class AppModule {

    /** The same instance the logout reaches through AppDatabase.getInstance. */
    @Singleton
    @Provides
    AppDatabase provideAppDatabase(Application application) {
        return AppDatabase.getInstance(application);
    }

    /**
     * Each DAO method below depends on the AppDatabase binding, so Dagger resolves the database
     * first, and a change to how the database is built reaches all seven DAOs.
     */
    @Singleton
    @Provides
    OnDemandDao provideOnDemandDao(AppDatabase database) {
        return database.onDemandDao();
    }

    @Singleton
    @Provides
    LiveDao provideLiveDao(AppDatabase database) {
        return database.liveDao();
    }

    @Singleton
    @Provides
    CategoryDao provideCategoryDao(AppDatabase database) {
        return database.categoryDao();
    }

    @Singleton
    @Provides
    MovieDao provideMovieDao(AppDatabase database) {
        return database.movieDao();
    }

    @Singleton
    @Provides
    MoviePackageDao provideMoviePackageDao(AppDatabase database) {
        return database.moviePackageDao();
    }

    @Singleton
    @Provides
    SeriesDao provideSeriesDao(AppDatabase database) {
        return database.seriesDao();
    }

    @Singleton
    @Provides
    SeriesPackageDao provideSeriesPackageDao(AppDatabase database) {
        return database.seriesPackageDao();
    }
}
