/*
 * Returns a fresh StreamsActivityComponent builder on every get call. It is built as an inner
 * object of the held AppComponentImpl, so the activity component shares that parent's bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.StreamsActivityComponent;

final class StreamsActivityComponentBuilderProvider implements Provider<StreamsActivityComponent.Builder> {
    private final AppComponentImpl component;

    StreamsActivityComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public StreamsActivityComponent.Builder get() {
        return component.new StreamsActivityComponentBuilder();
    }
}
