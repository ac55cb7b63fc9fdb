/*
 * RecyclerView adapter that shows movie posters with their names through PosterHolder. A click
 * hands the tile and its adapter position to the listener, which can read the item with getItem.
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
import play.plustv.entertainment.model.MovieItem;

/**
 * Movie posters; a click reports the tile view and its position.
 */
public class MovieAdapter extends RecyclerView.Adapter<PosterHolder> {
    private final Context context;
    private final MovieItemClickListener listener;
    private List<MovieItem> items = new ArrayList<>();

    public interface MovieItemClickListener {
        void onMovieItemClick(View itemView, int position);
    }

    public MovieAdapter(Context context, MovieItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<MovieItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Replaces the shown list, so an empty list clears the grid.
     */
    public void addItems(List<MovieItem> items) {
        setItems(items);
    }

    public void clearData() {
        // A new list is set, so the list handed in earlier is left unchanged.
        setItems(new ArrayList<>());
    }

    public MovieItem getItem(int position) {
        // Indexes directly, so a position of -1 from a click during removal would throw.
        return items.get(position);
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PosterHolder holder = new PosterHolder(LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false));
        // The position is read at click time, so it follows inserts and removals; it is
        // RecyclerView.NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> listener.onMovieItemClick(v, holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        MovieItem item = items.get(position);
        // The poster tile shows the stream icon as its image.
        holder.bind(context, item.getName(), item.getStreamIcon());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
