/*
 * Adapts AppModule.provideMoviePackageDao to Dagger's Factory interface. get asks databaseProvider
 * for the AppDatabase and passes it to the module, which returns the MoviePackageDao from that
 * database. Nothing is cached here, so each get call repeats both steps. create builds the factory
 * from the module and the provider.
 */
package play.plustv.entertainment.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.database.moviepackage.MoviePackageDao;

public final class AppModule_ProvideMoviePackageDaoFactory implements Factory<MoviePackageDao> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;

    public AppModule_ProvideMoviePackageDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public MoviePackageDao get() {
        return module.provideMoviePackageDao(databaseProvider.get());
    }

    public static AppModule_ProvideMoviePackageDaoFactory create(AppModule module, Provider<AppDatabase> databaseProvider) {
        return new AppModule_ProvideMoviePackageDaoFactory(module, databaseProvider);
    }
}
