/*
 * Adapts AppModule.provideLiveDao to Dagger's Factory interface. get asks databaseProvider for the
 * AppDatabase and passes it to the module, which returns the LiveDao from that database. Nothing
 * is cached here, so each get call repeats both steps. create builds the factory from the module
 * and the provider.
 */
package play.plustv.entertainment.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.database.live.LiveDao;

public final class AppModule_ProvideLiveDaoFactory implements Factory<LiveDao> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;

    public AppModule_ProvideLiveDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public LiveDao get() {
        return module.provideLiveDao(databaseProvider.get());
    }

    public static AppModule_ProvideLiveDaoFactory create(AppModule module, Provider<AppDatabase> databaseProvider) {
        return new AppModule_ProvideLiveDaoFactory(module, databaseProvider);
    }
}
