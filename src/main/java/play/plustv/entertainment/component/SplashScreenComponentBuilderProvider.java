/*
 * Gives a new SplashScreenComponent builder on each get call. The builder is created inside the
 * held AppComponentImpl, so what it builds uses that parent's bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.SplashScreenComponent;

final class SplashScreenComponentBuilderProvider implements Provider<SplashScreenComponent.Builder> {
    private final AppComponentImpl component;

    SplashScreenComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public SplashScreenComponent.Builder get() {
        return component.new SplashScreenComponentBuilder();
    }
}
