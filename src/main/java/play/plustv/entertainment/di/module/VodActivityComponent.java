/*
 * Dagger subcomponent that injects the members of a VodActivity; its Builder, an
 * AndroidInjector.Builder, takes the activity instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.activities.VodActivity;

@Subcomponent
public interface VodActivityComponent extends AndroidInjector<VodActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<VodActivity> {
    }
}
