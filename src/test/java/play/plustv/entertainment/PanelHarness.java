package play.plustv.entertainment;

import android.app.Activity;
import com.sun.net.httpserver.HttpServer;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import panel.PanelServer;
import play.plustv.entertainment.activities.MainActivity;
import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.start.Remote;

/** Runs the app as the start does: the panel stand-in on loopback, the launcher under Robolectric, a remote. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public abstract class PanelHarness {
    static final int PORT = Integer.getInteger("panel.port", 18080);
    private static HttpServer panel;
    protected final Remote remote = new Remote();

    @BeforeClass
    public static void startPanel() throws IOException {
        if (panel == null) {
            panel = PanelServer.start(PORT, "stubs/panel/panel.json");
            System.setProperty("panel.url", "http://localhost:" + PORT + "/");
        }
    }

    @Before
    public void emptyTables() {
        // The database is one instance for the whole run; each test starts from an empty catalog.
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
    }

    @After
    public void tearDown() throws IOException {
        // Answers still on their way arrive now, not in the next test (where they would act on its fresh preferences).
        remote.waitFor(500);
        RxJavaPlugins.reset();
        // A panel that the test took down comes back for the next one.
        startPanel();
    }

    /** The panel can't be reached (a network failure) until the test ends. */
    protected static void panelDown() {
        panel.stop(0);
        panel = null;
    }

    /** Launches the app and logs in with the form; returns the activity shown afterwards. */
    protected Activity login(String user, String password) {
        remote.launch();
        remote.type("username_editText", user);
        remote.type("password_editText", password);
        remote.click("activate_btn");
        for (int i = 0; i < 100 && !(remote.current() instanceof MainActivity); i++) remote.waitFor(100);
        remote.waitFor(300);
        return remote.current();
    }
}
