/*
 * Handles the account reply for MainActivity. If the body's auth is "1" and its status is
 * "Active", the server message is saved to preferences and the activity is asked to show it. The
 * statuses "Expired", "Disabled" and "Banned", or any other auth value, send the activity back to
 * the splash screen.
 */
package play.plustv.entertainment.activities;

import android.util.Log;

import play.plustv.entertainment.response.AccountResponse;
import play.plustv.entertainment.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ActivationCallback implements Callback<AccountResponse> {
    final MainActivity activity;

    ActivationCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
        // A null body, as Retrofit gives for a non-2xx reply, does nothing. Under auth "1", any
        // status string other than the four listed also falls through with no action.
        if (response.body() != null) {
            if (response.body().getUserInfo().getAuth().equals("1")) {
                switch (response.body().getUserInfo().getStatus()) {
                    case "Active": {
                        // Writes through the shared AppUtils.editor, which
                        // SplashScreen.initPreferences creates. The editor must exist before this
                        // reply arrives.
                        AppUtils.editor.putString("message", response.body().getUserInfo().getMessage());
                        AppUtils.editor.commit();
                        activity.showMessage();
                        break;
                    }
                    case "Expired":
                    case "Disabled":
                    case "Banned": {
                        activity.returnToSplash();
                        break;
                    }
                }
            } else {
                activity.returnToSplash();
            }
        }
    }

    @Override
    public void onFailure(Call<AccountResponse> call, Throwable t) {
        // A failed call is only logged; the activity is left as it is.
        Log.e("error", String.valueOf(t.getLocalizedMessage()));
    }
}
