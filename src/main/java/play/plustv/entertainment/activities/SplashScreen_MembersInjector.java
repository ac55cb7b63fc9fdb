/*
 * Stores the given factory in SplashScreen's viewModelFactory field; it has to run before the
 * screen reads that field.
 */
package play.plustv.entertainment.activities;

import play.plustv.entertainment.viewmodel.ViewModelFactory;

public final class SplashScreen_MembersInjector {
    public static void injectViewModelFactory(SplashScreen splashScreen, ViewModelFactory viewModelFactory) {
        splashScreen.viewModelFactory = viewModelFactory;
    }
}
