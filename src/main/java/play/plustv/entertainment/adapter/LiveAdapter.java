/*
 * List adapter behind the live screen's channel list and its search. It holds the channel list
 * given by setChannels and draws each row. Rows get a number from the row position, the logo
 * through Glide, the name, and star and lock marks. getChannel and indexOf let listeners move
 * between channels and positions.
 */
package play.plustv.entertainment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import play.plustv.entertainment.R;
import play.plustv.entertainment.models.Channel;

/**
 * Channel rows of the live screen: number, logo, name and the favourite and lock marks.
 */
public class LiveAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty so counts and lookups work before the first setChannels.
     */
    private List<Channel> channels = new ArrayList<>();

    public LiveAdapter(Context context) {
        this.context = context;
    }

    public void setChannels(List<Channel> channels) {
        // The given list itself is kept, so later changes by the caller show after the next
        // notify.
        this.channels = channels;
        notifyDataSetChanged();
    }

    /** Null past either end of the list, as when D-pad or a typed number leaves an empty list. */
    public Channel getChannel(int position) {
        return position >= 0 && position < channels.size() ? channels.get(position) : null;
    }

    public int indexOf(Channel channel) {
        // Returns -1 when no listed channel equals the given one.
        return channels.indexOf(channel);
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getChannel, this indexes directly and throws outside the list.
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false);
        }
        // Rows are recycled, so every field is set again each time, including the empty marks.
        Channel channel = channels.get(position);
        // Numbered from 1 with three digits, as the channel overlay shows it.
        ((TextView) convertView.findViewById(R.id.tv_number)).setText(String.format(Locale.ENGLISH, "%03d", position + 1));
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(channel.getName());
        ((TextView) convertView.findViewById(R.id.tv_flags)).setText((channel.isFavorite() ? "★" : "") + (channel.isLocked() ? " 🔒" : ""));
        // The no_image drawable shows while the logo loads and when it cannot be loaded.
        Glide.with(context)
                .load(channel.getLogo())
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into((ImageView) convertView.findViewById(R.id.iv_logo));
        return convertView;
    }
}
