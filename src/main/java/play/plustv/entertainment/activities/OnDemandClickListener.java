/*
 * A click sends empty message 3 to the static MainActivity.playerHandler; NavigationHandler maps
 * code 3 to StreamsActivity with id onDemand. While the handler is null the click is dropped.
 */
package play.plustv.entertainment.activities;

import android.os.Handler;
import android.view.View;

class OnDemandClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    OnDemandClickListener(MenuFragment onDemandFragment) {
        this.fragment = onDemandFragment;
    }

    @Override
    public void onClick(View v) {
        Handler handler = MainActivity.playerHandler;
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }
}
