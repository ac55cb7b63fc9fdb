/*
 * Adapts AppModule.provideMovieDao to Dagger's Factory interface. get asks databaseProvider for
 * the AppDatabase and passes it to the module, which returns the MovieDao from that database.
 * Nothing is cached here, so each get call repeats both steps. create builds the factory from the
 * module and the provider.
 */
package play.plustv.entertainment.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.database.movie.MovieDao;

public final class AppModule_ProvideMovieDaoFactory implements Factory<MovieDao> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;

    public AppModule_ProvideMovieDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public MovieDao get() {
        return module.provideMovieDao(databaseProvider.get());
    }

    public static AppModule_ProvideMovieDaoFactory create(AppModule module, Provider<AppDatabase> databaseProvider) {
        return new AppModule_ProvideMovieDaoFactory(module, databaseProvider);
    }
}
