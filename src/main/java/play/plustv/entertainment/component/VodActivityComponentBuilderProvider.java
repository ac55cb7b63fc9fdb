/*
 * Returns a fresh VodActivityComponent builder on every get call. It is built as an inner object
 * of the held AppComponentImpl, so the subcomponent uses the app component's bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.VodActivityComponent;

final class VodActivityComponentBuilderProvider implements Provider<VodActivityComponent.Builder> {
    private final AppComponentImpl component;

    VodActivityComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public VodActivityComponent.Builder get() {
        return component.new VodActivityComponentBuilder();
    }
}
