/*
 * When run, hands only the getChannels result of the wrapper fixed at construction to
 * MainActivity.observeCategories.
 */
package play.plustv.entertainment.activities;

import play.plustv.entertainment.model.DataWrapper;

class ProcessDataRunnable implements Runnable {
    final MainActivity activity;
    final DataWrapper data;

    ProcessDataRunnable(MainActivity dataActivity, DataWrapper wrapper) {
        this.activity = dataActivity;
        this.data = wrapper;
    }

    @Override
    public void run() {
        activity.observeCategories(data.getChannels());
    }
}
