/*
 * Creates a new SettingsActivityComponent builder whenever get is called. The builder is an inner
 * object of the held AppComponentImpl, so its subcomponent shares the app component's bindings.
 */
package play.plustv.entertainment.component;

import javax.inject.Provider;

import play.plustv.entertainment.di.module.SettingsActivityComponent;

final class SettingsActivityComponentBuilderProvider implements Provider<SettingsActivityComponent.Builder> {
    private final AppComponentImpl component;

    SettingsActivityComponentBuilderProvider(AppComponentImpl component) {
        this.component = component;
    }

    @Override
    public SettingsActivityComponent.Builder get() {
        return component.new SettingsActivityComponentBuilder();
    }
}
