/*
 * Dagger factory that creates a fresh MovieViewModel on each get call, taking a dao from the
 * provider when called. The static create method only stores the provider.
 */
package play.plustv.entertainment.database.movie;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MovieViewModel_Factory implements Factory<MovieViewModel> {
    private final Provider<MovieDao> daoProvider;

    public MovieViewModel_Factory(Provider<MovieDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public MovieViewModel get() {
        return new MovieViewModel(daoProvider.get());
    }

    public static MovieViewModel_Factory create(Provider<MovieDao> daoProvider) {
        return new MovieViewModel_Factory(daoProvider);
    }
}
