/*
 * Adapts AppModule.provideOnDemandDao to Dagger's Factory interface. get asks databaseProvider for
 * the AppDatabase and passes it to the module, which returns the OnDemandDao from that database.
 * Nothing is cached here, so each get call repeats both steps. create builds the factory from the
 * module and the provider.
 */
package play.plustv.entertainment.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.database.ondemand.OnDemandDao;

public final class AppModule_ProvideOnDemandDaoFactory implements Factory<OnDemandDao> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;

    public AppModule_ProvideOnDemandDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public OnDemandDao get() {
        return module.provideOnDemandDao(databaseProvider.get());
    }

    public static AppModule_ProvideOnDemandDaoFactory create(AppModule module, Provider<AppDatabase> databaseProvider) {
        return new AppModule_ProvideOnDemandDaoFactory(module, databaseProvider);
    }
}
