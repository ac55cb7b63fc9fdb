package play.plustv.entertainment.activities;

import b.j.a.h_2;

import d.a.c_2;
import d.b_2;

/**
 * Sets the fragment injector on the activity; it must be set before fragments request injection.
 */
public final class StreamsActivity_MembersInjector implements b_2<StreamsActivity> {
    public static void injectStreamsField(StreamsActivity streamsActivity, c_2<h_2> injector) {
        streamsActivity.fragmentInjector = injector;
    }
}
