/*
 * Passes a click on the track selector button to LiveActivity.setSelectTracksButtonClick. It is
 * debounced through DebouncingOnClickListener, and LiveActivity_ViewBinding attaches it.
 */
package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TracksButtonClickListener extends DebouncingOnClickListener {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    TracksButtonClickListener(LiveActivity_ViewBinding liveActivity_ViewBinding, LiveActivity liveActivity) {
        this.binding = liveActivity_ViewBinding;
        this.activity = liveActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.setSelectTracksButtonClick(view);
    }
}
