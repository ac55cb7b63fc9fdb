package play.plustv.entertainment.activities;

import java.util.List;

import play.plustv.entertainment.entity.Channel;
import play.plustv.entertainment.entity.ChannelState;

/**
 * Merges stored favorite and position states into the channel list before handing it on.
 */
class ChannelListObserver implements androidx.lifecycle.s<List<ChannelState>> {
    final MainActivity activity;
    final List items;

    ChannelListObserver(MainActivity channelActivity, List channels) {
        this.activity = channelActivity;
        this.items = channels;
    }

    @Override
    public void a(List<ChannelState> items_states) {
        if (items_states != null) {
            for (ChannelState item_state : items_states) {
                for (Channel channel : (List<Channel>)items) {
                    // A state applies only when its status is 1 and its id equals the channel id
                    // turned into a string.
                    if (item_state.getChannelId().equals(channel.getId().toString()) && item_state.getStatus() == 1) {
                        channel.setFavorite(item_state.getFavorite());
                        channel.setPosition(item_state.getPosition());
                    }
                }
            }
        }
        // Channels are passed on even when states is null, keeping their current favorite flags.
        activity.liveViewModel.setChannels(items);
    }
}
