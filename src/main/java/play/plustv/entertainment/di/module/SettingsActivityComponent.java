/*
 * Dagger subcomponent that injects the members of a SettingsActivity; its Builder, an
 * AndroidInjector.Builder, takes the activity instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.activities.SettingsActivity;

@Subcomponent
public interface SettingsActivityComponent extends AndroidInjector<SettingsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingsActivity> {
    }
}
