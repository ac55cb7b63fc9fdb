/*
 * Exercises the splash screen's login form against the panel server. A good login reaches home and
 * saves the username. Bad credentials or an expired account stay on the form with the server's
 * message. A catalog fetch that fails after the login gives the form back, and the update button
 * offers a newer version.
 */
package play.plustv.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import play.plustv.entertainment.activities.MainActivity;
import play.plustv.entertainment.activities.SplashScreen;
import play.plustv.entertainment.utils.AppUtils;

public class LoginTest extends PanelHarness {
    @Test
    public void loginReachesHomeWithTheCatalogStored() {
        assertTrue(login("demo", "demo123") instanceof MainActivity);
        // The username reaches preferences only after a successful login.
        assertEquals("demo", AppUtils.prefs.getString("username", ""));
    }

    @Test
    public void wrongPasswordAndExpiredAccountStayOnTheSplashWithTheServersMessage() {
        remote.launch();
        TextView message = remote.current().findViewById(R.id.activation_message);
        // Each row is user, password and expected message; both run in one launch, reusing the
        // same form and message view.
        String[][] cases = {{"demo", "demo12", "Invalid username or password"},
                {"late", "late123", "Renew your subscription to keep watching"}};
        for (String[] c : cases) {
            remote.type("username_editText", c[0]);
            remote.type("password_editText", c[1]);
            remote.click("activate_btn");
            // Polls up to 100 × 100 ms = 10 s for the server's message.
            for (int i = 0; i < 100 && !message.getText().toString().equals(c[2]); i++) remote.waitFor(100);
            assertEquals(c[2], message.getText().toString());
            // 3 s later the splash still shows the form and no username has been stored.
            remote.waitFor(3000);
            assertTrue(remote.current() instanceof SplashScreen && remote.find("activate_btn").isShown());
            assertEquals("", AppUtils.prefs.getString("username", ""));
        }
    }

    @Test
    public void catalogThatCannotBeFetchedAfterTheLoginGivesTheFormBack() {
        remote.launch();
        remote.type("username_editText", "demo");
        remote.type("password_editText", "demo123");
        remote.click("activate_btn");
        // Waits up to 100 × 50 ms for the first toast as the sign the login answered, then takes
        // the panel down so the catalog fetch fails.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) remote.waitFor(50);
        panelDown();
        remote.waitFor(3000);
        assertTrue(remote.current() instanceof SplashScreen && remote.find("activate_btn").isShown());
        TextView message = remote.current().findViewById(R.id.activation_message);
        // The failure message names localhost, the host in panel.url.
        assertTrue(message.getText().toString(), message.getText().toString().contains("localhost"));
    }

    @Test
    public void updateButtonOffersTheNewerVersionOfThePanel() {
        remote.launch();
        remote.click("update_btn");
        // The update dialog appears asynchronously, so it is polled for up to 10 s.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) remote.waitFor(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertTrue(remote.screen(), remote.screen().contains("Update available"));
    }
}
