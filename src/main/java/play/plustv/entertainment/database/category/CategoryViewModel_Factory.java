/*
 * Dagger factory that builds a new CategoryViewModel on each get call, taking a dao from the
 * provider at that moment. The static create method only wraps the provider and builds nothing
 * yet.
 */
package play.plustv.entertainment.database.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
    private final Provider<CategoryDao> daoProvider;

    public CategoryViewModel_Factory(Provider<CategoryDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public CategoryViewModel get() {
        return new CategoryViewModel(daoProvider.get());
    }

    public static CategoryViewModel_Factory create(Provider<CategoryDao> daoProvider) {
        return new CategoryViewModel_Factory(daoProvider);
    }
}
