/*
 * A click sends empty message 1 to the static MainActivity.playerHandler; NavigationHandler maps
 * code 1 to StreamsActivity with id movie. While the handler is null the click is dropped.
 */
package play.plustv.entertainment.activities;

import android.os.Handler;
import android.view.View;

class MoviesClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    MoviesClickListener(MenuFragment moviesFragmet) {
        this.fragment = moviesFragmet;
    }

    @Override
    public void onClick(View v) {
        Handler handler = MainActivity.playerHandler;
        if (handler != null) {
            handler.sendEmptyMessage(1);
        }
    }
}
