/*
 * A click sends empty message 5 to the static MainActivity.playerHandler; NavigationHandler maps
 * code 5 to showing the exit dialog. While the handler is null the click is dropped.
 */
package play.plustv.entertainment.activities;

import android.os.Handler;
import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final MenuFragment fragment;

    RefreshClickListener(MenuFragment refreshFragment) {
        this.fragment = refreshFragment;
    }

    @Override
    public void onClick(View v) {
        Handler handler = MainActivity.playerHandler;
        if (handler != null) {
            handler.sendEmptyMessage(5);
        }
    }
}
