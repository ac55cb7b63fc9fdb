/*
 * Dagger subcomponent that injects the members of a MainActivity; its Builder, an
 * AndroidInjector.Builder, takes the activity instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.activities.MainActivity;

@Subcomponent
public interface MainActivityComponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {
    }
}
