/*
 * Turns message codes into screen changes for MainActivity. Code 0 opens LiveActivity, and 1, 2
 * and 3 open StreamsActivity with the id extra movie, series or onDemand. Code 4 opens
 * SettingsActivity and 5 shows the exit dialog, while any other code is ignored. The click
 * listeners in this package send these same codes through MainActivity.playerHandler.
 */
package play.plustv.entertainment.activities;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class NavigationHandler extends Handler {
    final MainActivity activity;

    NavigationHandler(MainActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {

            case 0:
                Intent liveIntent = new Intent(activity, LiveActivity.class);
                activity.startActivity(liveIntent);
                break;
            case 1:
                Intent moviesIntent = new Intent(activity, StreamsActivity.class);
                // StreamsActivity reads this id extra to choose its fragment; any value other than
                // movie or series gets the on-demand fragment.
                moviesIntent.putExtra("id", "movie");
                activity.startActivity(moviesIntent);
                break;
            case 2:
                Intent seriesIntent = new Intent(activity, StreamsActivity.class);
                seriesIntent.putExtra("id", "series");
                activity.startActivity(seriesIntent);
                break;
            case 3:
                Intent onDemandIntent = new Intent(activity, StreamsActivity.class);
                onDemandIntent.putExtra("id", "onDemand");
                activity.startActivity(onDemandIntent);
                break;
            case 4:
                Intent settingsIntent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(settingsIntent);
                break;
            case 5:
                activity.showExitDialog();
                break;
        }
    }
}
