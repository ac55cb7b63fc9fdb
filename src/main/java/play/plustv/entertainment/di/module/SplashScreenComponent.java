/*
 * Dagger subcomponent that injects the members of a SplashScreen; its Builder, an
 * AndroidInjector.Builder, takes the activity instance and builds the component.
 */
package play.plustv.entertainment.di.module;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import play.plustv.entertainment.activities.SplashScreen;

@Subcomponent
public interface SplashScreenComponent extends AndroidInjector<SplashScreen> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashScreen> {
    }
}
