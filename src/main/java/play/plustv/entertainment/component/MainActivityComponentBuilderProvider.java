/*
 * Gives out a new MainActivityComponent builder on each get call. The builder is created inside
 * the held AppComponentImpl, so what it builds can use that component's bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.MainActivityComponent;

final class MainActivityComponentBuilderProvider implements Provider<MainActivityComponent.Builder> {
    private final AppComponentImpl component;

    MainActivityComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public MainActivityComponent.Builder get() {
        return component.new MainActivityComponentBuilder();
    }
}
