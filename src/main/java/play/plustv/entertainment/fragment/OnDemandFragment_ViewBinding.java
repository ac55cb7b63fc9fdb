/*
 * Binds the recycler field of OnDemandFragment from the inflated layout and sets it back to null
 * on unbind. findRequiredViewAsType throws, naming the field, if the view is missing or has the
 * wrong type.
 */
package play.plustv.entertainment.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import play.plustv.entertainment.R;

public class OnDemandFragment_ViewBinding implements Unbinder {

    private OnDemandFragment target;

    public OnDemandFragment_ViewBinding(OnDemandFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.movies_list_recycler,
                "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OnDemandFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
