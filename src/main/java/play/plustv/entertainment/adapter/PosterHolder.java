/*
 * Holds the poster image and title views of one grid tile, looked up once when the holder is made,
 * and fills them on each bind. Glide shows the no_image drawable while loading and when the load
 * fails.
 */
package play.plustv.entertainment.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import play.plustv.entertainment.R;

/**
 * One poster tile (R.layout.item_poster) of the movie, series and on-demand grids.
 */
class PosterHolder extends RecyclerView.ViewHolder {
    private final ImageView poster;
    private final TextView name;

    PosterHolder(View itemView) {
        super(itemView);
        poster = itemView.findViewById(R.id.iv_poster);
        name = itemView.findViewById(R.id.tv_name);
    }

    void bind(Context context, String title, String imageUrl) {
        name.setText(title);
        // Glide ties the load to the given context's lifecycle. A new load into the same ImageView
        // replaces that view's earlier request, so a recycled tile does not keep the old poster.
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(poster);
    }
}
