/*
 * Dagger subcomponent that injects the members of a SeriesFragment; its Builder, an
 * AndroidInjector.Builder, takes the fragment instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.fragment.SeriesFragment;

@Subcomponent
public interface SeriesFragmentComponent extends AndroidInjector<SeriesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SeriesFragment> {
    }
}
