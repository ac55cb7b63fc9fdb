package play.plustv.entertainment.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the listener when connectivity changes. The sticky broadcast delivered on registration is
 * skipped, since the caller checks the current state itself.
 */
public class ConnectivityReceiver extends BroadcastReceiver {
    private final ConnectivityListener listener;

    public ConnectivityReceiver(ConnectivityListener listener) {
        this.listener = listener;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (isInitialStickyBroadcast()) {
            return;
        }
        listener.onConnectionChanged(isConnected(context));
    }

    public interface ConnectivityListener {
        void onConnectionChanged(boolean isConnected);
    }
}
