/*
 * Moves the package at the shared index one row down in the category adapter. It then advances the
 * index, resyncs channel order and reselects the moved row. The index is a one-element array, so
 * the caller sees the change.
 */
package play.plustv.entertainment.activities;

import android.view.View;

class NextPackageClickListener implements View.OnClickListener {
    final LiveActivity activity;
    final int[] indexHolder;

    NextPackageClickListener(LiveActivity liveActivity, int[] iArr) {
        this.activity = liveActivity;
        this.indexHolder = iArr;
    }

    @Override
    public void onClick(View view) {
        // With 5 packages only indexes 0 to 3 pass, so the last row never moves down.
        if (indexHolder[0] < activity.categoryAdapter.getCount() - 1) {
            activity.categoryAdapter.moveDown(indexHolder[0]);
            indexHolder[0] = indexHolder[0] + 1;
            activity.syncChannelOrder();
            activity.packagesRV.setSelection(indexHolder[0]);
        }
    }
}
