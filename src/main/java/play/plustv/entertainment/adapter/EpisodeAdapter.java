/*
 * List adapter that shows one text row per episode, using the episode title. Rows are built from
 * the item_text layout.
 */
package play.plustv.entertainment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import play.plustv.entertainment.R;
import play.plustv.entertainment.model.Episode;

/**
 * Episode rows of the series screen. The list is the caller's own, which changes it and then
 * notifies.
 */
public class EpisodeAdapter extends BaseAdapter {
    private final Context context;
    private final List<Episode> episodes;

    public EpisodeAdapter(Context context, List<Episode> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so a position outside it throws.
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when the caller reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is reset, since the title is the only content
        // it shows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(episodes.get(position).getTitle());
        return convertView;
    }
}
