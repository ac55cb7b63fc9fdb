/*
 * Shows SeriesItem entries as poster tiles in a RecyclerView, each bound through PosterHolder with
 * the item's name and cover URL. The caller swaps in a whole new list through setItems or
 * addItems, which redraws the grid. On a click, the caller reads the entry back with getItem,
 * using the position the listener received.
 */
package play.plustv.entertainment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import play.plustv.entertainment.R;
import play.plustv.entertainment.model.SeriesItem;

/**
 * Series covers; a click reports the tile view and its position.
 */
public class SeriesAdapter extends RecyclerView.Adapter<PosterHolder> {
    private final Context context;
    private final SeriesItemClickListener listener;
    /**
     * Starts empty, so getItemCount is 0 and the grid shows nothing until the first setItems.
     */
    private List<SeriesItem> items = new ArrayList<>();

    public interface SeriesItemClickListener {
        void onSeriesItemClick(View itemView, int position);
    }

    public SeriesAdapter(Context context, SeriesItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<SeriesItem> items) {
        this.items = items;
        // The new list is not compared with the old one, so every tile is rebound.
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown list, so an empty list clears the grid.
     */
    public void addItems(List<SeriesItem> items) {
        setItems(items);
    }

    public SeriesItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PosterHolder holder = new PosterHolder(LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false));
        // The listener is attached once per holder and reads the position only at click time, so a
        // recycled tile reports the item it shows now. While a tile is being removed or rebound,
        // that position can be RecyclerView.NO_POSITION (-1), which getItem cannot index.
        holder.itemView.setOnClickListener(v -> listener.onSeriesItemClick(v, holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        SeriesItem item = items.get(position);
        holder.bind(context, item.getName(), item.getCover());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
