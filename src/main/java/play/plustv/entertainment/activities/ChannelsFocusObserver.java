/*
 * Loads each new channel list into the activity's channel adapter and selects the first row after
 * any header. It then sends left focus to the packages list and focuses the channels list. A
 * pending position restore runs once afterwards.
 */
package play.plustv.entertainment.activities;

import androidx.lifecycle.Observer;

import java.util.List;

import play.plustv.entertainment.R;
import play.plustv.entertainment.models.Channel;

class ChannelsFocusObserver implements Observer<List<Channel>> {
    final LiveActivity activity;

    ChannelsFocusObserver(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public void onChanged(List<Channel> list) {
        this.activity.channelAdapter.setChannels(list);
        this.activity.channelsRV.setSelectionAfterHeaderView();
        this.activity.channelsRV.setNextFocusLeftId(R.id.rv_packages);
        this.activity.channelsRV.requestFocus();
        // The restore runs after the reset to the first row, so it wins over it; clearing the flag
        // makes it one-shot.
        if (this.activity.shouldRestoreChannel) {
            LiveActivity.restoreChannelPosition(this.activity, this.activity.channelPosition);
            this.activity.shouldRestoreChannel = false;
        }
    }
}
