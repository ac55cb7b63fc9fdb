/*
 * Dagger subcomponent that injects the members of a MoviesFragment; its Builder, an
 * AndroidInjector.Builder, takes the fragment instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.fragment.MoviesFragment;

@Subcomponent
public interface MoviesFragmentComponent extends AndroidInjector<MoviesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MoviesFragment> {
    }
}
