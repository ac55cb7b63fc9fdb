/*
 * List adapter for the live packages, drawing each name from the item_text layout with a lock mark
 * when locked. moveUp and moveDown swap a package with a neighbour and renumber both. getPackages
 * exposes the same list so the caller can read the new order.
 */
package play.plustv.entertainment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import play.plustv.entertainment.R;
import play.plustv.entertainment.models.ChannelPackage;

/**
 * Package (live category) rows of the live screen; the order can be changed one step at a time.
 */
public class LiveCatAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty so counts work before setCategories.
     */
    private List<ChannelPackage> packages = new ArrayList<>();

    public LiveCatAdapter(Context context) {
        this.context = context;
    }

    public void setCategories(List<ChannelPackage> packages) {
        // The caller's list is kept as it is, so reorders here change that same list.
        this.packages = packages;
        notifyDataSetChanged();
    }

    public ChannelPackage getPackage(int position) {
        // Indexes directly and throws outside the list.
        return packages.get(position);
    }

    public List<ChannelPackage> getPackages() {
        // Returns the live list, not a copy, so callers see the moves made here.
        return packages;
    }

    public void moveUp(int position) {
        // At position 0 the target is -1, so Collections.swap throws; callers must not move the
        // first package up.
        swap(position, position - 1);
    }

    public void moveDown(int position) {
        // At the last position the target is past the end and Collections.swap throws; callers
        // must not move the last package down.
        swap(position, position + 1);
    }

    /**
     * Swaps a package with its neighbour; both take their new index as position.
     */
    private void swap(int from, int to) {
        // moveUp(3) swaps rows 3 and 2; the package now at 2 gets position 2 and the one now at 3
        // gets position 3.
        Collections.swap(packages, from, to);
        // Only the two swapped packages are renumbered; the others keep their stored positions.
        packages.get(from).setPosition(from);
        packages.get(to).setPosition(to);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        return packages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ChannelPackage channelPackage = packages.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(channelPackage.getName());
        ((TextView) convertView.findViewById(R.id.tv_flags)).setText(channelPackage.isLocked() ? "🔒" : "");
        return convertView;
    }
}
