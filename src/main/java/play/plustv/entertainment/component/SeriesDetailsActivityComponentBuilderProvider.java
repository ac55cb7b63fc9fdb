/*
 * Produces a new SeriesDetailsActivityComponent builder on each get call. The builder is an inner
 * object of the held AppComponentImpl, so each subcomponent built from it shares the app
 * component's bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.SeriesDetailsActivityComponent;

final class SeriesDetailsActivityComponentBuilderProvider implements Provider<SeriesDetailsActivityComponent.Builder> {
    private final AppComponentImpl component;

    SeriesDetailsActivityComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public SeriesDetailsActivityComponent.Builder get() {
        return component.new SeriesDetailsActivityComponentBuilder();
    }
}
