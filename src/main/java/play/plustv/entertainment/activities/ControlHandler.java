package play.plustv.entertainment.activities;

import android.os.Handler;
import android.os.Message;

/**
 * Relays messages to the sliding pane: what 0 opens it and what 1 closes it; other codes are
 * ignored.
 */
class ControlHandler extends Handler {
    final MainActivity activity;

    ControlHandler(MainActivity controlActivity) {
        this.activity = controlActivity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 0:
                activity.slidingPane.openPane();
                break;

            case 1:
                activity.slidingPane.closePane();
                break;
        }
    }
}
