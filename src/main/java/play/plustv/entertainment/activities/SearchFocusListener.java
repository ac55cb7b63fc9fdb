/*
 * Focus listener for the live screen's search field.
 */
package play.plustv.entertainment.activities;

import android.view.View;

/**
 * Shows the keyboard when the search field gains focus.
 */
class SearchFocusListener implements View.OnFocusChangeListener {
    final LiveActivity activity;

    SearchFocusListener(LiveActivity liveActivity) {
        this.activity = liveActivity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus acts; losing focus leaves the keyboard as it is.
        if (hasFocus) {
            LiveActivity.showKeyboard(activity, view);
        }
    }
}
