/*
 * Checks the settings screen reached from home after a demo login: the account name, expiry date
 * and message, and the parental password saved only when both entries match. It also checks the
 * update offer, and the log-out that clears the stored credentials and tables and returns to the
 * splash.
 */
package play.plustv.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import play.plustv.entertainment.activities.SettingsActivity;
import play.plustv.entertainment.activities.SplashScreen;
import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.utils.AppUtils;

public class SettingsTest extends PanelHarness {
    private String text(int id) {
        return ((TextView) remote.current().findViewById(id)).getText().toString();
    }

    /**
     * The switch to settings has already happened when the click returns.
     */
    private void openSettings() {
        login("demo", "demo123");
        remote.click("lil_settings");
        assertTrue(remote.current() instanceof SettingsActivity);
    }

    @Test
    public void settingsShowTheAccountSaveTheParentalPasswordAndOfferTheUpdate() {
        openSettings();
        assertEquals("demo", text(R.id.user_name));
        // exp_date 4102444800 (epoch seconds) in the device's time zone
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(new Date(4102444800000L)), text(R.id.exp_date));
        assertEquals("Your demo account is active", text(R.id.user_message));
        // Clicking the Settings text brings up the password and reset controls used below.
        remote.click("Settings");
        remote.type("new_password", "4321");
        remote.type("confirm_password", "4312");
        remote.click("btn_save_password");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        // A mismatch stores nothing, so user_password stays empty.
        assertEquals("", AppUtils.prefs.getString("user_password", ""));
        remote.type("confirm_password", "4321");
        remote.click("btn_save_password");
        assertEquals("4321", AppUtils.prefs.getString("user_password", ""));
        remote.click("btn_check_update");
        // Polls up to 100 × 100 ms for the update dialog.
        for (int i = 0; i < 100 && !remote.screen().contains("Update available"); i++) remote.waitFor(100);
        assertTrue(remote.screen().contains("Update available"));
    }

    @Test
    public void logOutReturnsToTheSplashWithCredentialsAndTablesCleared() {
        openSettings();
        // A parental password is stored directly so the reset can be seen clearing it.
        AppUtils.editor.putString("user_password", "4321").commit();
        remote.click("Settings");
        remote.click("btn_reset_app");
        remote.click("yes_button");
        // The splash is current as soon as the yes click returns.
        assertTrue(remote.current() instanceof SplashScreen);
        for (String key : new String[] {"username", "password", "user_password"}) {
            assertEquals(key, "", AppUtils.prefs.getString(key, ""));
        }
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Both the latest movies and the archived on-demand records are empty after the reset.
        assertTrue(db.movieDao().getLatest().isEmpty() && db.onDemandDao().getArchived().isEmpty());
    }
}
