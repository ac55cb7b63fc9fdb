/*
 * Filters the live screen's channel list as the search text changes and hands the matches to the
 * search adapter.
 */
package play.plustv.entertainment.activities;

import androidx.appcompat.widget.SearchView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import play.plustv.entertainment.models.Channel;

/**
 * Fills the search list with the listed channels whose name holds the query, ignoring case.
 */
class SearchQueryListener implements SearchView.OnQueryTextListener {
    final LiveActivity activity;

    SearchQueryListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting filters the same way as typing; returning false lets the SearchView run its
        // default submit action.
        onQueryTextChange(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        List<Channel> found = new ArrayList<>();
        // Only the channels currently held by the channel adapter are searched, in their listed
        // order.
        for (int i = 0; i < activity.channelAdapter.getCount(); i++) {
            Channel channel = activity.channelAdapter.getChannel(i);
            // Both sides are lowercased with the English locale so matching does not depend on the
            // device language; "NEWS" matches "World News".
            if (channel.getName().toLowerCase(Locale.ENGLISH).contains(query.toLowerCase(Locale.ENGLISH))) {
                found.add(channel);
            }
        }
        // The search list is replaced on every change, so it always reflects the latest query
        // alone.
        activity.searchAdapter.setChannels(found);
        return true;
    }
}
