/*
 * Dagger subcomponent that injects the members of an OnDemandFragment; its Builder, an
 * AndroidInjector.Builder, takes the fragment instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.fragment.OnDemandFragment;

@Subcomponent
public interface OnDemandFragmentComponent extends AndroidInjector<OnDemandFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OnDemandFragment> {
    }
}
