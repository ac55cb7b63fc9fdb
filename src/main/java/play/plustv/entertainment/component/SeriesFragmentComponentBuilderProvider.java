/*
 * Creates a new SeriesFragmentComponent builder whenever get is called. The builder is made inside
 * the held AppComponentImpl, so the fragment component sees the app component's bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.SeriesFragmentComponent;

final class SeriesFragmentComponentBuilderProvider implements Provider<SeriesFragmentComponent.Builder> {
    private final AppComponentImpl component;

    SeriesFragmentComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public SeriesFragmentComponent.Builder get() {
        return component.new SeriesFragmentComponentBuilder();
    }
}
