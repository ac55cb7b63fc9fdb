package play.plustv.entertainment.activities;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the activity's fragment injector; it must be set before a fragment asks to be injected.
 */
public final class BaseActivity_MembersInjector {
    public static void injectFragmentInjector(BaseActivity instance, DispatchingAndroidInjector<Object> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
