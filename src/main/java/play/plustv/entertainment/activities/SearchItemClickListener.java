package play.plustv.entertainment.activities;

import android.view.View;
import android.widget.AdapterView;

import play.plustv.entertainment.models.Channel;

/**
 * Makes the picked search result the current channel, at its index in the channel list, as a pick
 * there does (asking for the password first when it is locked), and closes the search popup.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity activity;

    SearchItemClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Channel channel = activity.searchAdapter.getChannel(position);
        int index = activity.channelAdapter.indexOf(channel);
        if (channel.isLocked()) {
            LiveActivity.showChannelPasswordDialogAt(activity, channel, index);
        } else {
            activity.onChannelItemClick(parent, index);
        }
        activity.searchPopup.dismiss();
    }
}
