/*
 * Dagger factory that makes a new LiveViewModel on each get call, with a dao taken from the
 * provider at that time. create only wraps the provider.
 */
package play.plustv.entertainment.database.live;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveViewModel_Factory implements Factory<LiveViewModel> {
    private final Provider<LiveDao> daoProvider;

    public LiveViewModel_Factory(Provider<LiveDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public LiveViewModel get() {
        return new LiveViewModel(daoProvider.get());
    }

    public static LiveViewModel_Factory create(Provider<LiveDao> daoProvider) {
        return new LiveViewModel_Factory(daoProvider);
    }
}
