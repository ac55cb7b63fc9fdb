package play.plustv.entertainment.activities;

import play.plustv.entertainment.model.UserInfo;
import play.plustv.entertainment.network.ActivationResult;
import play.plustv.entertainment.response.AccountResponse;
import play.plustv.entertainment.utils.AppUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for the login on the splash screen. Only auth "1" with status "Active" is
 * stored and passes; any other answer (Expired, Disabled, Banned, wrong credentials, no answer)
 * shows the message and the form again.
 */
class ActivationCallback2 implements Callback<AccountResponse> {
    final SplashScreen screen;

    ActivationCallback2(SplashScreen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void onResponse(Call<AccountResponse> call, Response<AccountResponse> response) {
        if (response.body() == null || response.body().getUserInfo() == null) {
            showError(response.message());
            return;
        }
        UserInfo userInfo = response.body().getUserInfo();
        if ("1".equals(userInfo.getAuth()) && "Active".equals(userInfo.getStatus())) {
            // A null exp_date is an unlimited account.
            String expDate = userInfo.getExpDate();
            AppUtils.editor.putString("username", AppUtils.username);
            AppUtils.editor.putString("password", AppUtils.password);
            AppUtils.editor.putString("exp_date", expDate == null ? "Forever" : SplashScreen.formatDate(expDate, "dd/MM/yyyy"));
            AppUtils.editor.putString("exp_date_long", expDate);
            AppUtils.editor.putString("message", userInfo.getMessage());
            AppUtils.editor.commit();
            screen.showActivationResult(new ActivationResult(true, userInfo.getMessage()));
        } else {
            showError(userInfo.getMessage());
        }
    }

    @Override
    public void onFailure(Call<AccountResponse> call, Throwable t) {
        showError(t.getLocalizedMessage());
    }

    private void showError(String message) {
        screen.messageTxtView.setText(message);
        screen.showActivationForm();
    }
}
