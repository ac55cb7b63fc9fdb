/*
 * Adapts AppModule.provideCategoryDao to Dagger's Factory interface. get asks databaseProvider for
 * the AppDatabase and passes it to the module, which returns the CategoryDao from that database.
 * Nothing is cached here, so each get call repeats both steps. create builds the factory from the
 * module and the provider.
 */
package play.plustv.entertainment.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.database.category.CategoryDao;

public final class AppModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
    private final AppModule module;
    private final Provider<AppDatabase> databaseProvider;

    public AppModule_ProvideCategoryDaoFactory(AppModule module, Provider<AppDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public CategoryDao get() {
        return module.provideCategoryDao(databaseProvider.get());
    }

    public static AppModule_ProvideCategoryDaoFactory create(AppModule module, Provider<AppDatabase> databaseProvider) {
        return new AppModule_ProvideCategoryDaoFactory(module, databaseProvider);
    }
}
