/*
 * RecyclerView adapter that shows catch-up channels as poster tiles, each with the channel name
 * and logo drawn through PosterHolder. A click hands the tile and its current adapter position to
 * the listener, which reads the channel with getItem.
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
import play.plustv.entertainment.models.Channel;

/**
 * Catch-up channels shown as logo tiles; a click reports the tile view and its position.
 */
public class OnDemandAdapter extends RecyclerView.Adapter<PosterHolder> {
    private final Context context;
    private final ItemClickListener listener;
    /**
     * Starts empty so the grid shows nothing until setItems is called.
     */
    private List<Channel> items = new ArrayList<>();

    public interface ItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public OnDemandAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the shown list.
     */
    public void setItems(List<Channel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public Channel getItem(int position) {
        // Indexes directly, so a position outside the list throws.
        return items.get(position);
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PosterHolder holder = new PosterHolder(LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false));
        // The position is read when clicked, not when bound, so it stays right after the list
        // changes; during removal it is -1.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        Channel item = items.get(position);
        // The channel logo takes the poster's place in the shared tile layout.
        holder.bind(context, item.getName(), item.getLogo());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
