package play.plustv.entertainment.activities;

import d.b_2;

import play.plustv.entertainment.viewmodel.ViewModelFactory;

/**
 * Sets the splash screen's view model factory before it is used.
 */
public final class SplashScreen_MembersInjector implements b_2<SplashScreen> {
    public static void injectSplashField(SplashScreen splashScreen, ViewModelFactory viewModelFactory) {
        splashScreen.viewModelFactory = viewModelFactory;
    }
}
