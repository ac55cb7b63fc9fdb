/*
 * Dagger subcomponent that injects the members of a StreamsActivity; its Builder, an
 * AndroidInjector.Builder, takes the activity instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.activities.StreamsActivity;

@Subcomponent
public interface StreamsActivityComponent extends AndroidInjector<StreamsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StreamsActivity> {
    }
}
