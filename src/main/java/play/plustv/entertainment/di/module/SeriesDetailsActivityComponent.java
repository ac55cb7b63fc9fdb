/*
 * Dagger subcomponent that injects the members of a SeriesDetailsActivity; its Builder, an
 * AndroidInjector.Builder, takes the activity instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.activities.SeriesDetailsActivity;

@Subcomponent
public interface SeriesDetailsActivityComponent extends AndroidInjector<SeriesDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SeriesDetailsActivity> {
    }
}
