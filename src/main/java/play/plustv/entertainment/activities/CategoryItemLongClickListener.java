/*
 * Forwards a long press on the packages list to LiveActivity.onLongCategoryItemClick with the list
 * and the pressed position. That method's boolean becomes the long-click result, so true marks the
 * press as consumed.
 */
package play.plustv.entertainment.activities;

import android.view.View;
import android.widget.AdapterView;

class CategoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    CategoryItemLongClickListener(LiveActivity_ViewBinding liveActivity_ViewBinding, LiveActivity liveActivity) {
        this.binding = liveActivity_ViewBinding;
        this.activity = liveActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        return this.activity.onLongCategoryItemClick(adapterView, i);
    }
}
