/*
 * Backs a list widget with one text row per Season, showing the season's name. The count, items
 * and rows are read from the held list at each call, so they reflect whatever that list holds when
 * the widget redraws.
 */
package play.plustv.entertainment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import play.plustv.entertainment.R;
import play.plustv.entertainment.model.Season;

/**
 * Season rows of the series screen. The list is the caller's own, which changes it and then
 * notifies.
 */
public class SeasonAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Season> seasons;

    public SeasonAdapter(Context context, ArrayList<Season> seasons) {
        this.context = context;
        this.seasons = seasons;
    }

    @Override
    public int getCount() {
        return seasons.size();
    }

    @Override
    public Object getItem(int position) {
        return seasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, not ids of the seasons, so an id moves with its row whenever
        // the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the widget passes one, and item_text is inflated only when
        // none is passed. The name is set on every call, so a reused row never shows an earlier
        // season.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(seasons.get(position).getName());
        return convertView;
    }
}
