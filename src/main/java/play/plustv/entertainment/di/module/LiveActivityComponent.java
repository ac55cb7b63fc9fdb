/*
 * Dagger subcomponent that injects the members of a LiveActivity; its Builder, an
 * AndroidInjector.Builder, takes the activity instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.activities.LiveActivity;

@Subcomponent
public interface LiveActivityComponent extends AndroidInjector<LiveActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LiveActivity> {
    }
}
