/*
 * Dagger factory that makes a fresh OnDemandViewModel on each get call, using a dao taken from the
 * provider at that moment. The static create method only holds the provider.
 */
package play.plustv.entertainment.database.ondemand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnDemandViewModel_Factory implements Factory<OnDemandViewModel> {
    private final Provider<OnDemandDao> daoProvider;

    public OnDemandViewModel_Factory(Provider<OnDemandDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public OnDemandViewModel get() {
        return new OnDemandViewModel(daoProvider.get());
    }

    public static OnDemandViewModel_Factory create(Provider<OnDemandDao> daoProvider) {
        return new OnDemandViewModel_Factory(daoProvider);
    }
}
