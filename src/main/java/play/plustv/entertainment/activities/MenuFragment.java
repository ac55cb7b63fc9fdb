/*
 * Side-menu fragment that inflates MenuBinding, wires focus and click listeners on six menu rows
 * and shows the account's expiry. The binding is static, so code outside this instance can reach
 * the current views; each onCreateView replaces it. sendMenuState reports whether the menu is open
 * or closed to MainActivity through its static menuHandler.
 */
package play.plustv.entertainment.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import play.plustv.entertainment.menu.MenuBinding;
import play.plustv.entertainment.utils.AppUtils;

public class MenuFragment extends Fragment {

  public static MenuBinding binding;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding= MenuBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    updateExpiryText();
    binding.lilLive.setOnFocusChangeListener(new LiveFocusListener(this));
    binding.lilMovies.setOnFocusChangeListener(new MoviesFocusListener(this));
    binding.lilSeries.setOnFocusChangeListener(new SeriesFocusListener(this));
    binding.lilOndemand.setOnFocusChangeListener(new OnDemandFocusListener(this));
    binding.lilSettings.setOnFocusChangeListener(new SettingsFocusListener(this));
    binding.lilExit.setOnFocusChangeListener(new RefreshFocusListener(this));

    binding.lilLive.setOnClickListener(new LiveClickListener(this));
    binding.lilMovies.setOnClickListener(new MoviesClickListener(this));
    binding.lilSeries.setOnClickListener(new SeriesClickListener(this));
    binding.lilOndemand.setOnClickListener(new OnDemandClickListener(this));
    binding.lilSettings.setOnClickListener(new SettingsClickListener(this));
    binding.lilExit.setOnClickListener(new RefreshClickListener(this));
  }

  /**
   * Sends empty message 0 when opened and 1 when closed; it does nothing if no MainActivity has
   * created the handler yet.
   */
  public void sendMenuState(boolean opened) {
    if (opened) {
      if (MainActivity.menuHandler == null) {
        return;
      }
      MainActivity.menuHandler.sendEmptyMessage(0);
    } else {
      if (MainActivity.menuHandler == null) {
        return;
      }
      MainActivity.menuHandler.sendEmptyMessage(1);
    }
  }

  /**
   * Shows "Unlimited" when exp_date is "Forever", otherwise the stored date, or whole days left
   * near expiry. exp_date_long is compared with the current time in seconds. Any failure, such as
   * a NumberFormatException from an empty exp_date_long, leaves the text as it was.
   */
  public void updateExpiryText() {
    try {
      if (!AppUtils.prefs.getString("exp_date", "").equals("Forever")) {
        long today = System.currentTimeMillis() / 1000;
        long exp = Long.parseLong(AppUtils.prefs.getString("exp_date_long", ""));

        binding.accountValid.setText(String.format(Locale.ENGLISH, "Expire in:\n %s",
                AppUtils.prefs.getString("exp_date", "")));

        // Close to expiry: show the remaining days instead of the date
        if (today > exp - 908940) {
          // Integer division truncates: with exp - today = 864,000 the test passes (864,000 <
          // 908,940) and diff is 10; 900,000 also gives 10.
          long diff = (Long.parseLong((AppUtils.prefs.getString("exp_date_long", ""))) - today) / 86400;
          binding.accountValid.setText(String.format(Locale.ENGLISH, "Expire in:\n %d days", diff));
        }
      } else {
        binding.accountValid.setText("Expire in:\nUnlimited");
      }
    } catch (Exception ignored) {
    }
  }
}
