package play.plustv.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import play.plustv.entertainment.activities.MainActivity;
import play.plustv.entertainment.utils.AppUtils;

public class LoginTest extends PanelHarness {
    @Test
    public void loginReachesHomeWithTheCatalogStored() {
        assertTrue(login("demo", "demo123") instanceof MainActivity);
        assertEquals("demo", AppUtils.prefs.getString("username", ""));
        String home = remote.screen();
        assertTrue(home, home.contains("Lucky Day") && home.contains("Harbour Town"));
    }
}
