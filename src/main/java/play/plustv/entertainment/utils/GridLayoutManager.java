package play.plustv.entertainment.utils;

import android.content.Context;

/**
 * RecyclerView's grid layout manager under the name the on-demand screen imports.
 */
public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
