/*
 * A click sends empty message 2 to the static MainActivity.playerHandler; NavigationHandler maps
 * code 2 to StreamsActivity with id series. While the handler is null the click is dropped.
 */
package play.plustv.entertainment.activities;

import android.os.Handler;
import android.view.View;

class SeriesClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    SeriesClickListener(MenuFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override
    public void onClick(View v) {
        Handler handler = MainActivity.playerHandler;
        if (handler != null) {
            handler.sendEmptyMessage(2);
        }
    }
}
