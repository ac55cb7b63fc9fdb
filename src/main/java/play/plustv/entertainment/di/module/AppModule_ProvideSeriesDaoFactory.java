/*
 * Adapts AppModule.provideSeriesDao to Dagger's Factory interface. get asks databaseProvider for
 * the AppDatabase and passes it to the module, which returns the SeriesDao from that database.
 * Nothing is cached here, so each get call repeats both steps. create builds the factory from the
 * module and the provider.
 */
package play.plustv.entertainment.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.database.series.SeriesDao;

public final class AppModule_ProvideSeriesDaoFactory implements Factory<SeriesDao> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;

    public AppModule_ProvideSeriesDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SeriesDao get() {
        return module.provideSeriesDao(databaseProvider.get());
    }

    public static AppModule_ProvideSeriesDaoFactory create(AppModule module, Provider<AppDatabase> databaseProvider) {
        return new AppModule_ProvideSeriesDaoFactory(module, databaseProvider);
    }
}
