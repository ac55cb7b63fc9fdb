/*
 * Supplies SeriesViewModel instances to Dagger: each get call builds a new view model around
 * whatever SeriesDao the provider returns at that moment. create is the static way to build the
 * factory from a provider.
 */
package play.plustv.entertainment.database.series;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SeriesViewModel_Factory implements Factory<SeriesViewModel> {
    private final Provider<SeriesDao> daoProvider;

    public SeriesViewModel_Factory(Provider<SeriesDao> daoProvider) {
        this.daoProvider = daoProvider;
    }

    @Override
    public SeriesViewModel get() {
        return new SeriesViewModel(daoProvider.get());
    }

    public static SeriesViewModel_Factory create(Provider<SeriesDao> daoProvider) {
        return new SeriesViewModel_Factory(daoProvider);
    }
}
