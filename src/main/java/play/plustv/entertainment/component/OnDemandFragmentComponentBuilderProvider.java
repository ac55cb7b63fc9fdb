/*
 * Each get call yields a fresh OnDemandFragmentComponent builder. It is made as an inner object of
 * the held AppComponentImpl, so the fragment component it builds uses the parent's bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.OnDemandFragmentComponent;

final class OnDemandFragmentComponentBuilderProvider implements Provider<OnDemandFragmentComponent.Builder> {
    private final AppComponentImpl component;

    OnDemandFragmentComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public OnDemandFragmentComponent.Builder get() {
        return component.new OnDemandFragmentComponentBuilder();
    }
}
