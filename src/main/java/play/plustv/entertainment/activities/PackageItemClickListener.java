/*
 * Relays a click on the packages list to LiveActivity.onPackageItemClick with the list and the
 * clicked position; the row view and row id are not used.
 */
package play.plustv.entertainment.activities;

import android.view.View;
import android.widget.AdapterView;

class PackageItemClickListener implements AdapterView.OnItemClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    PackageItemClickListener(LiveActivity_ViewBinding liveActivity_ViewBinding, LiveActivity liveActivity) {
        this.binding = liveActivity_ViewBinding;
        this.activity = liveActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        this.activity.onPackageItemClick(adapterView, i);
    }
}
