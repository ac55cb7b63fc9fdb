/*
 * Observer that takes stored per-channel records and copies their favourite, position and lock
 * onto the matching channels of a freshly loaded list. It then hands the list to the screen's
 * vodCategoriesModel for saving.
 */
package play.plustv.entertainment.activities;

import androidx.lifecycle.Observer;

import java.util.List;

import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.models.ChannelPreference;

/**
 * Merges the stored channel records (type 1) into the fresh channel list, then saves the channels.
 */
class SeriesCategoriesObserver implements Observer<List<ChannelPreference>> {
    final SplashScreen screen;
    final List<Channel> channels;

    SeriesCategoriesObserver(SplashScreen splashScreen, List<Channel> channels) {
        this.screen = splashScreen;
        this.channels = channels;
    }

    @Override
    public void onChanged(List<ChannelPreference> preferences) {
        if (preferences != null) {
            // Each record is checked against every channel, so a record applies to all channels
            // with the same id.
            for (ChannelPreference preference : preferences) {
                for (Channel channel : channels) {
                    // The record id is text, so the channel id is turned into a string to compare:
                    // record "42" matches a channel with id 42.
                    if (preference.getType() == 1 && preference.getId().equals(channel.getId().toString())) {
                        channel.setFavorite(preference.getFavorite());
                        channel.setPosition(preference.getPosition());
                        channel.setLocked(preference.isLocked());
                    }
                }
            }
        }
        // Runs even when the records are null, so the fresh list is still saved, just without
        // stored settings.
        screen.vodCategoriesModel.save(channels);
    }
}
