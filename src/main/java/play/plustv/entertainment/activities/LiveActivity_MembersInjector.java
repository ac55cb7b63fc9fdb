/*
 * Stores the given factory in LiveActivity's viewModelFactory field; it has to run before the
 * activity reads that field.
 */
package play.plustv.entertainment.activities;

import play.plustv.entertainment.viewmodel.ViewModelFactory;

public final class LiveActivity_MembersInjector {
    public static void injectViewModelFactory(LiveActivity liveActivity, ViewModelFactory viewModelFactory) {
        liveActivity.viewModelFactory = viewModelFactory;
    }
}
