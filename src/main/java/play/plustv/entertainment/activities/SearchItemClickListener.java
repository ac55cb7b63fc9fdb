package play.plustv.entertainment.activities;

import android.view.View;
import android.widget.AdapterView;

import play.plustv.entertainment.models.Channel;

/**
 * Plays the picked search result, asking for the password first when it is locked, and closes the
 * search popup.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity activity;

    SearchItemClickListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Channel channel = activity.searchAdapter.getChannel(position);
        if (channel.isLocked()) {
            LiveActivity.access$2500(activity, channel, position);
        } else {
            LiveActivity.unlockChannel(activity, channel);
        }
        activity.searchPopup.dismiss();
    }
}
