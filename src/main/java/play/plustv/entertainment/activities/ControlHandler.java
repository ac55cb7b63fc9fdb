package play.plustv.entertainment.activities;

import android.os.Handler;
import android.os.Message;

/**
 * Relays messages to the controller: what 0 calls e() and what 1 calls a(); other codes are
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
                activity.controller.e();
                break;

            case 1:
                activity.controller.a();
                break;
        }
    }
}
