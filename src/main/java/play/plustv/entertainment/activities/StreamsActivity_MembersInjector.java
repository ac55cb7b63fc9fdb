/*
 * Stores the given Dagger DispatchingAndroidInjector in StreamsActivity's fragmentInjector field.
 */
package play.plustv.entertainment.activities;

import dagger.android.DispatchingAndroidInjector;

public final class StreamsActivity_MembersInjector {
    public static void injectStreams(StreamsActivity streamsActivity, DispatchingAndroidInjector<Object> injector) {
        streamsActivity.fragmentInjector = injector;
    }
}
