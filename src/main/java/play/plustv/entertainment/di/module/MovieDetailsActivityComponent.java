/*
 * Dagger subcomponent that injects the members of a MovieDetailsActivity; its Builder, an
 * AndroidInjector.Builder, takes the activity instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.activities.MovieDetailsActivity;

@Subcomponent
public interface MovieDetailsActivityComponent extends AndroidInjector<MovieDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MovieDetailsActivity> {
    }
}
