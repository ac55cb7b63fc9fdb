package play.plustv.entertainment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets the injector that every activity reaches through AndroidInjection.inject.
 */
public final class QuickPlayerApp_MembersInjector {
    public static void injectActivityInjector(QuickPlayerApp instance, DispatchingAndroidInjector<Object> activityInjector) {
        instance.activityInjector = activityInjector;
    }
}
