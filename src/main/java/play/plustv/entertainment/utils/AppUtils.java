package play.plustv.entertainment.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Shared state: the "user_info" preferences (set up by SplashScreen), the current credentials and
 * the package last checked in the movies and series screens.
 */
public class AppUtils {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static String username;
    public static String password;
    private static int moviesPackagePosition;
    private static int seriesPackagePosition;

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void setMoviesPackagePosition(int position) {
        moviesPackagePosition = position;
    }

    public static int getMoviesPackagePosition() {
        return moviesPackagePosition;
    }

    public static void setSeriesPackagePosition(int position) {
        seriesPackagePosition = position;
    }

    public static int getSeriesPackagePosition() {
        return seriesPackagePosition;
    }
}
