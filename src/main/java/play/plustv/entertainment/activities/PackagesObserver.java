/*
 * Loads a new package list into the category adapter, then loads the channels of the package at
 * the activity's stored packagePosition.
 */
package play.plustv.entertainment.activities;

import androidx.lifecycle.Observer;

import java.util.List;

import play.plustv.entertainment.models.ChannelPackage;

class PackagesObserver implements Observer<List<ChannelPackage>> {
    final LiveActivity activity;

    PackagesObserver(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public void onChanged(List<ChannelPackage> list) {
        this.activity.categoryAdapter.setCategories(list);
        // packagePosition is read after setCategories, so it indexes the new list.
        LiveActivity.loadPackageChannels(this.activity, this.activity.categoryAdapter.getPackage(this.activity.packagePosition).getId());
    }
}
