/*
 * Hands Dagger a fresh LiveActivityComponent builder on each get call. The builder is made as an
 * inner object of the given AppComponentImpl, so its subcomponent shares that component's
 * bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.LiveActivityComponent;

final class LiveActivityComponentBuilderProvider implements Provider<LiveActivityComponent.Builder> {
    private final AppComponentImpl component;

    LiveActivityComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public LiveActivityComponent.Builder get() {
        return component.new LiveActivityComponentBuilder();
    }
}
