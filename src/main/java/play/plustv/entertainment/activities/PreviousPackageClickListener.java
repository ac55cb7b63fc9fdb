/*
 * Moves the package at the shared index one row up in the category adapter. It then lowers the
 * index, resyncs channel order and selects the row at its new place.
 */
package play.plustv.entertainment.activities;

import android.view.View;

class PreviousPackageClickListener implements View.OnClickListener {
    final LiveActivity activity;
    final int[] indexHolder;

    PreviousPackageClickListener(LiveActivity liveActivity, int[] iArr) {
        this.activity = liveActivity;
        this.indexHolder = iArr;
    }

    @Override
    public void onClick(View view) {
        // At index 0 the top row cannot move up, so the click does nothing.
        if (indexHolder[0] > 0) {
            activity.categoryAdapter.moveUp(indexHolder[0]);
            indexHolder[0] = indexHolder[0] - 1;
            activity.syncChannelOrder();
            activity.packagesRV.setSelection(indexHolder[0]);
        }
    }
}
