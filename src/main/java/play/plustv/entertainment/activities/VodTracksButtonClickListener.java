package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.a.b_2;

/**
 * Forwards the VOD screen's track button click to the activity's handler.
 */
class VodTracksButtonClickListener extends b_2 {
    final VodActivity_ViewBinding binding;
    final VodActivity activity;

    VodTracksButtonClickListener(VodActivity_ViewBinding vodActivity_ViewBinding, VodActivity vodActivity) {
        this.binding = vodActivity_ViewBinding;
        this.activity = vodActivity;
    }

    @Override
    public void a(View view) {
        this.activity.setSelectTracksButtonClick(view);
    }
}
