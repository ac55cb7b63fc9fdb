/*
 * Dagger factory that builds a new MoviePackageViewModel every time get is called, with a dao
 * fetched from the provider then. create only wraps the given provider and builds nothing.
 */
package play.plustv.entertainment.database.moviepackage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoviePackageViewModel_Factory implements Factory<MoviePackageViewModel> {
    private final Provider<MoviePackageDao> daoProvider;

    public MoviePackageViewModel_Factory(Provider<MoviePackageDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public MoviePackageViewModel get() {
        return new MoviePackageViewModel(daoProvider.get());
    }

    public static MoviePackageViewModel_Factory create(Provider<MoviePackageDao> daoProvider) {
        return new MoviePackageViewModel_Factory(daoProvider);
    }
}
