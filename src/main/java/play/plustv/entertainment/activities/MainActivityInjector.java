package play.plustv.entertainment.activities;

import d.b_2;

import play.plustv.entertainment.viewmodel.ViewModelFactory;

public final class MainActivityInjector implements b_2<MainActivity> {
    /**
     * Sets the field directly, so it must run before the activity reads viewModelFactory.
     */
    public static void injectRepository(MainActivity instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
