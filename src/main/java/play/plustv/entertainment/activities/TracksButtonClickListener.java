package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the live screen's track button click to the activity's handler.
 */
class TracksButtonClickListener extends b_2 {
    final LiveActivity_ViewBinding binding;
    final LiveActivity activity;

    TracksButtonClickListener(LiveActivity_ViewBinding liveActivity_ViewBinding, LiveActivity liveActivity) {
        this.binding = liveActivity_ViewBinding;
        this.activity = liveActivity;
    }

    @Override
    public void a(View view) {
        this.activity.setSelectTracksButtonClick(view);
    }
}
