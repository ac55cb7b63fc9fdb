/*
 * Observes a channel list and shows it in the activity. It swaps the adapter's channels, selects
 * the first row, sets left navigation to the packages list and requests focus.
 */
package play.plustv.entertainment.activities;

import androidx.lifecycle.Observer;

import java.util.List;

import play.plustv.entertainment.R;
import play.plustv.entertainment.models.Channel;

class ChannelsObserver implements Observer<List<Channel>> {
    final LiveActivity activity;

    ChannelsObserver(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public void onChanged(List<Channel> list) {
        this.activity.channelAdapter.setChannels(list);
        this.activity.channelsRV.setSelectionAfterHeaderView();
        this.activity.channelsRV.setNextFocusLeftId(R.id.rv_packages);
        this.activity.channelsRV.requestFocus();
        // Only when the activity asked for a restore is channelPosition reapplied; the flag is
        // then reset so later updates start at the top again.
        if (this.activity.shouldRestoreChannel) {
            LiveActivity.restoreChannelPosition(this.activity, this.activity.channelPosition);
            this.activity.shouldRestoreChannel = false;
        }
    }
}
