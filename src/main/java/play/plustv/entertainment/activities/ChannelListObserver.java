package play.plustv.entertainment.activities;

import androidx.lifecycle.Observer;

import java.util.List;

import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.models.ChannelPreference;

/**
 * Merges stored favorite, position and lock states into the channel list before handing it on.
 */
class ChannelListObserver implements Observer<List<ChannelPreference>> {
    final MainActivity activity;
    final List items;

    ChannelListObserver(MainActivity channelActivity, List channels) {
        this.activity = channelActivity;
        this.items = channels;
    }

    @Override
    public void onChanged(List<ChannelPreference> items_states) {
        if (items_states != null) {
            for (ChannelPreference item_state : items_states) {
                for (Channel channel : (List<Channel>)items) {
                    // A state applies only when its type is 1 and its id equals the channel id
                    // turned into a string.
                    if (item_state.getId().equals(channel.getId().toString()) && item_state.getType() == 1) {
                        channel.setFavorite(item_state.getFavorite());
                        channel.setPosition(item_state.getPosition());
                        channel.setLocked(item_state.isLocked());
                    }
                }
            }
        }
        // Channels are passed on even when states is null, keeping their current favorite flags.
        activity.onDemandViewModel.save(items);
    }
}
