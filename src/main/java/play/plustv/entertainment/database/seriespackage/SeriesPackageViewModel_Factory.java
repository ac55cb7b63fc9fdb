/*
 * Lets Dagger create SeriesPackageViewModel: get builds a fresh view model on every call, asking
 * daoProvider for the SeriesPackageDao at that moment. create wraps a provider in a new factory.
 */
package play.plustv.entertainment.database.seriespackage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesPackageViewModel_Factory implements Factory<SeriesPackageViewModel> {
    private final Provider<SeriesPackageDao> daoProvider;

    public SeriesPackageViewModel_Factory(Provider<SeriesPackageDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public SeriesPackageViewModel get() {
        return new SeriesPackageViewModel(daoProvider.get());
    }

    public static SeriesPackageViewModel_Factory create(Provider<SeriesPackageDao> daoProvider) {
        return new SeriesPackageViewModel_Factory(daoProvider);
    }
}
