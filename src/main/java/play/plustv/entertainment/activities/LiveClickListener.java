/*
 * A click sends empty message 0 to the static MainActivity.playerHandler; NavigationHandler maps
 * code 0 to opening LiveActivity. While the handler is null the click is dropped.
 */
package play.plustv.entertainment.activities;

import android.os.Handler;
import android.view.View;

class LiveClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    LiveClickListener(MenuFragment liveFragment) {
        this.fragment = liveFragment;
    }

    @Override
    public void onClick(View v) {
        Handler handler = MainActivity.playerHandler;
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }
}
