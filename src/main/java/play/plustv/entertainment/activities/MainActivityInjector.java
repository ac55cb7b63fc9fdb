/*
 * Static helper that stores the given ViewModelFactory in a MainActivity's viewModelFactory field,
 * replacing any earlier value.
 */
package play.plustv.entertainment.activities;

import play.plustv.entertainment.viewmodel.ViewModelFactory;

public final class MainActivityInjector {
    public static void injectRepository(MainActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
