package play.plustv.entertainment.activities;

import d.b_2;

import play.plustv.entertainment.viewmodel.ViewModelFactory;

/**
 * Sets the activity's view model factory; the caller must run it before the activity uses
 * viewModelFactory.
 */
public final class LiveActivity_MembersInjector implements b_2<LiveActivity> {
    public static void injectActivityField(LiveActivity liveActivity, ViewModelFactory viewModelFactory) {
        liveActivity.viewModelFactory = viewModelFactory;
    }
}
