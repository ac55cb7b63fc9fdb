/*
 * Adapts AppModule.provideAppDatabase to Dagger's Factory interface. get asks applicationProvider
 * for the Application and passes it to the module's method. This class keeps no result, so each
 * get call runs provideAppDatabase again. create builds the factory from the module and the
 * provider.
 */
package play.plustv.entertainment.di.module;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import play.plustv.entertainment.database.AppDatabase;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    public AppModule_ProvideAppDatabaseFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppDatabase get() {
        return module.provideAppDatabase(applicationProvider.get());
    }

    public static AppModule_ProvideAppDatabaseFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new AppModule_ProvideAppDatabaseFactory(module, applicationProvider);
    }
}
