/*
 * Relays a long press on the channels list to LiveActivity.onLongChannelItemClick with the list
 * and position. It returns that method's answer, which tells the list whether the press was
 * consumed.
 */
package play.plustv.entertainment.activities;

import android.view.View;
import android.widget.AdapterView;

class ChannelItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    ChannelItemLongClickListener(LiveActivity_ViewBinding liveActivity_ViewBinding, LiveActivity liveActivity) {
        this.binding = liveActivity_ViewBinding;
        this.activity = liveActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        return this.activity.onLongChannelItemClick(adapterView, i);
    }
}
