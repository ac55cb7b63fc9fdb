/*
 * Checks the home screen after a demo login, using the remote from PanelHarness. It covers the
 * latest movie and series rows, the account message and a loaded backdrop, and how D-pad focus
 * opens and closes the sliding menu pane. It also covers the exit prompt and the account check
 * that returns an account that ran out to the splash. The helpers read the focused view's
 * ancestors, the pane state and the names in a row's laid-out items.
 */
package play.plustv.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import org.junit.Test;
import play.plustv.entertainment.activities.SplashScreen;
import play.plustv.entertainment.utils.AppUtils;

public class HomeTest extends PanelHarness {
    /**
     * Walks up from the focused view through its View parents, so focus on any descendant of the
     * given id counts. It stops at the first parent that is not a View.
     */
    private boolean focusIn(int id) {
        for (View v = remote.current().getWindow().getDecorView().findFocus(); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getId() == id) return true;
        }
        return false;
    }

    /**
     * Returns whether the pane is open and asserts that account_valid is shown exactly when it is,
     * so the pane state and the account block cannot disagree.
     */
    private boolean menuOpen() {
        remote.waitFor(1500); // the remote draws a frame each step, so the pane's slide runs its course
        boolean open = ((SlidingPaneLayout) remote.current().findViewById(R.id.sliding_pane)).isOpen();
        assertEquals(open, remote.current().findViewById(R.id.account_valid).isShown());
        return open;
    }

    /**
     * Joins the tv_name text of each child currently attached to the RecyclerView, each followed
     * by ';', e.g. "Wild Coasts;Harbour Town;"; only laid-out items count, not every adapter item.
     */
    private String names(int list) {
        RecyclerView rv = remote.current().findViewById(list);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.append(((TextView) rv.getChildAt(i).findViewById(R.id.tv_name)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void homeShowsTheLatestRowsTheMessageAndABackdrop() {
        login("demo", "demo123");
        assertEquals("Lucky Day;Night Chase;The Long Road;", names(R.id.rv_latest_movies));
        assertEquals("Wild Coasts;Harbour Town;", names(R.id.rv_latest_series));
        assertEquals("Your demo account is active", ((TextView) remote.current().findViewById(R.id.messages_txt_view)).getText().toString());
        ImageView backdrop = remote.current().findViewById(R.id.background_image);
        // The backdrop arrives asynchronously, so this polls for a drawable for up to 50 × 100 ms
        // = 5 s of remote time.
        for (int i = 0; i < 50 && backdrop.getDrawable() == null; i++) remote.waitFor(100);
        assertNotNull(backdrop.getDrawable());
    }

    @Test
    public void dpadFocusInTheMenuOpensThePaneAndInTheRowsClosesIt() {
        login("demo", "demo123");
        // Right after login, focus starts inside the menu and the pane is open.
        assertTrue(focusIn(R.id.menu_fragment) && menuOpen());
        remote.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(focusIn(R.id.rv_latest_movies) && !menuOpen());
        remote.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(focusIn(R.id.rv_latest_series) && !menuOpen());
        remote.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertTrue(focusIn(R.id.menu_fragment) && menuOpen());
    }

    @Test
    public void exitRowAsksBeforeClosingTheApp() {
        login("demo", "demo123");
        // Four DOWN presses from the first menu row land on the exit row.
        for (int i = 0; i < 4; i++) remote.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(remote.find("lil_exit").isFocused());
        remote.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(remote.screen().contains("Do you want to close the app?"));
        remote.click("cancel_button");
        // Cancel closes the prompt and leaves home shown.
        assertFalse(remote.screen().contains("dialog:"));
        // BACK on home brings up a prompt whose Close button ends the app, so no activity is
        // current.
        remote.key(KeyEvent.KEYCODE_BACK);
        remote.click("Close");
        assertNull(remote.current());
    }

    /** Leaves home for the settings and comes back: the refresh runs 10 s after home resumes. */
    @Test
    public void refreshSendsAnAccountThatRanOutBackToTheSplash() {
        login("demo", "demo123");
        // The account runs out while the app is open: the next check sends it back to the splash.
        AppUtils.username = "late";
        AppUtils.password = "late123";
        remote.click("lil_settings");
        remote.key(KeyEvent.KEYCODE_BACK);
        // After the 10 s, polls up to 100 × 100 ms more, since the account check answers
        // asynchronously.
        remote.waitFor(10000);
        for (int i = 0; i < 100 && !(remote.current() instanceof SplashScreen); i++) remote.waitFor(100);
        assertTrue(remote.current() instanceof SplashScreen);
    }
}
