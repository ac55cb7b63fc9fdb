/*
 * Adapts AppModule.provideSeriesPackageDao to Dagger's Factory interface. get asks
 * databaseProvider for the AppDatabase and passes it to the module, which returns the
 * SeriesPackageDao from that database. Nothing is cached here, so each get call repeats both
 * steps. create builds the factory from the module and the provider.
 */
package play.plustv.entertainment.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.database.seriespackage.SeriesPackageDao;

public final class AppModule_ProvideSeriesPackageDaoFactory implements Factory<SeriesPackageDao> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;

    public AppModule_ProvideSeriesPackageDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SeriesPackageDao get() {
        return module.provideSeriesPackageDao(databaseProvider.get());
    }

    public static AppModule_ProvideSeriesPackageDaoFactory create(AppModule module, Provider<AppDatabase> databaseProvider) {
        return new AppModule_ProvideSeriesPackageDaoFactory(module, databaseProvider);
    }
}
