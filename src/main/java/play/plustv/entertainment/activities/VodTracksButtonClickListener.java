/*
 * Passes a click on the VOD track selector to VodActivity.setSelectTracksButtonClick. It is
 * debounced, so rapid repeat taps are ignored.
 */
package play.plustv.entertainment.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VodTracksButtonClickListener extends DebouncingOnClickListener {
    final VodActivity_ViewBinding binding;
    final VodActivity activity;

    VodTracksButtonClickListener(VodActivity_ViewBinding vodActivity_ViewBinding, VodActivity vodActivity) {
        this.binding = vodActivity_ViewBinding;
        this.activity = vodActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.setSelectTracksButtonClick(view);
    }
}
