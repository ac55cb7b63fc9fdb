/*
 * Drives the Live TV screen after a demo login and checks what it shows against the panel's
 * catalog. That means the stream URL in the ExoPlayer, the channel and guide texts, and the
 * category and channel lists read straight from their adapters. The tests cover picking from
 * lists, D-pad and number-key zapping, favourites, parental locks, category order and lock
 * surviving a catalog re-fetch, and channel search. Every wait goes through waitUntil, which
 * advances remote time in 100 ms steps and fails with the screen dump after 20 s.
 */
package play.plustv.entertainment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import play.plustv.entertainment.activities.LiveActivity;
import play.plustv.entertainment.activities.MainActivity;
import play.plustv.entertainment.database.AppDatabase;
import play.plustv.entertainment.models.Channel;
import play.plustv.entertainment.models.ChannelPackage;

/** Live TV from home: categories, channels, player, guide, keys, favourites, locks, order and search. */
public class LiveTvTest extends PanelHarness {

    @Test
    public void pickedChannelPlaysItsStreamWithItsGuide() {
        openLive();
        // ENTER opens the menu with the category and channel lists; category row 2 is the one
        // holding Sports One and Match Replay.
        remote.key(KeyEvent.KEYCODE_ENTER);
        remote.pick("rv_packages", 2, false);
        waitUntil(() -> rows(R.id.rv_channels).equals(Arrays.asList("Sports One", "Match Replay")));
        remote.pick("rv_channels", 0, false);
        // The guide text arrives after the pick, so it is polled rather than read at once.
        waitUntil(() -> "Football Tonight".equals(text(R.id.egp_title)));
        assertEquals("Live league football.", text(R.id.egp_description));
        assertEquals("Sports One", text(R.id.channelName));
        assertEquals("Sports", text(R.id.channelGroup));
        // The link ends with the demo user and password and then 103.ts for Sports One.
        assertPlaying("/live/demo/demo123/103.ts");
        waitUntil(() -> player().getPlaybackState() == Player.STATE_READY);
        // Once the stream is ready the menu layout is hidden.
        assertEquals(View.GONE, remote.current().findViewById(R.id.menu_layout).getVisibility());
        // Leaving the app and coming back plays the channel again.
        remote.home();
        assertPlaying("/live/demo/demo123/103.ts");
        waitUntil(() -> player().getPlaybackState() == Player.STATE_READY);
    }

    @Test
    public void dpadAndNumberKeysSwitchChannels() {
        openLive();
        // Opening Live TV plays the first channel, City News (101.ts).
        assertPlaying("/live/demo/demo123/101.ts");
        // UP moves to the next channel: 101.ts becomes 102.ts.
        remote.key(KeyEvent.KEYCODE_DPAD_UP);
        assertPlaying("/live/demo/demo123/102.ts");
        remote.key(KeyEvent.KEYCODE_DPAD_UP);
        // From World Report another UP gives City News, and DOWN goes back to World Report, so
        // zapping goes round the two-channel list.
        assertEquals("City News", text(R.id.channelName));
        remote.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("World Report", text(R.id.channelName));
        // The digit shows in input_key at once. The switch comes only after the entry times out,
        // so the channel is polled, and input_key is hidden afterwards.
        remote.key(KeyEvent.KEYCODE_1);
        assertEquals("1", text(R.id.input_key));
        waitUntil(() -> "City News".equals(text(R.id.channelName)));
        assertPlaying("/live/demo/demo123/101.ts");
        assertEquals(View.GONE, remote.current().findViewById(R.id.input_key).getVisibility());
        // In an empty package (no favourites yet) the keys find no channel and the playing one stays.
        remote.key(KeyEvent.KEYCODE_ENTER);
        remote.pick("rv_packages", 0, false);
        // Row 0 is the Favorite category, empty at this point.
        waitUntil(() -> rows(R.id.rv_channels).isEmpty());
        // BACK leaves the menu before the D-pad keys are pressed.
        remote.key(KeyEvent.KEYCODE_BACK);
        remote.key(KeyEvent.KEYCODE_DPAD_DOWN);
        remote.key(KeyEvent.KEYCODE_DPAD_UP);
        assertPlaying("/live/demo/demo123/101.ts");
    }

    @Test
    public void numberKeysWaitForTheLastDigitAndDropANumberOutsideTheList() {
        openLive();
        remote.key(KeyEvent.KEYCODE_9);
        // No channel 9 exists, so input_key reports it instead of switching.
        assertEquals("No exist data", text(R.id.input_key));
        // 5 s lets the first entry end, so the next 2 starts a new number and selects World
        // Report.
        remote.waitFor(5000);
        remote.key(KeyEvent.KEYCODE_2);
        waitUntil(() -> "World Report".equals(text(R.id.channelName)));
        // "0" is no channel: it is dropped, and zapping goes on from the playing one.
        remote.key(KeyEvent.KEYCODE_0);
        remote.waitFor(5000);
        // DOWN from World Report gives City News, so the dropped 0 did not change the playing
        // channel.
        remote.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("City News", text(R.id.channelName));
        // The countdown starts again at each digit: "02" is chosen about four seconds after the "2".
        remote.key(KeyEvent.KEYCODE_0);
        remote.waitFor(300);
        remote.key(KeyEvent.KEYCODE_2);
        // 0 then 2 300 ms later. 3 s after the 2, input_key still shows "02" and 101.ts still
        // plays; 1.5 s later (4.5 s after the 2) channel 2, 102.ts, plays.
        remote.waitFor(3000);
        assertEquals("02", text(R.id.input_key));
        assertPlaying("/live/demo/demo123/101.ts");
        remote.waitFor(1500);
        assertPlaying("/live/demo/demo123/102.ts");
    }

    @Test
    public void favoritePackageListsOnlyMarkedChannels() {
        openLive();
        remote.key(KeyEvent.KEYCODE_ENTER);
        // A long press on channel row 1 (World Report) opens its options popup; the button label
        // tells whether it is already a favourite.
        remote.pick("rv_channels", 1, true);
        assertEquals("Add to favorites", text("btn_favorite"));
        remote.click("btn_favorite");
        // The Favorite category then lists only World Report.
        remote.pick("rv_packages", 0, false);
        waitUntil(() -> rows(R.id.rv_channels).equals(Arrays.asList("World Report")));
        remote.pick("rv_channels", 0, true);
        assertEquals("Remove from favorites", text("btn_favorite"));
        remote.click("btn_favorite");
        // After the removal the second category still has both channels, while Favorite is empty
        // again.
        remote.pick("rv_packages", 1, false);
        waitUntil(() -> rows(R.id.rv_channels).size() == 2);
        remote.pick("rv_packages", 0, false);
        waitUntil(() -> rows(R.id.rv_channels).isEmpty());
    }

    @Test
    public void lockedChannelPlaysOnlyWithThePassword() {
        openLive();
        remote.key(KeyEvent.KEYCODE_ENTER);
        remote.pick("rv_channels", 1, true);
        // With no parental password stored yet, the lock button first opens a create-password
        // dialog.
        remote.click("btn_lock");
        assertEquals("Create a password", text("dialog_title"));
        remote.type("password", "1234");
        remote.type("confirm_password", "4321");
        remote.click("save_password");
        assertTrue("a mismatch keeps the dialog open", ShadowDialog.getLatestDialog().isShowing());
        remote.type("confirm_password", "1234");
        remote.click("save_password");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the password saved, the lock button now locks the channel, which rows() marks as
        // "World Report locked".
        remote.click("btn_lock");
        waitUntil(() -> rows(R.id.rv_channels).get(1).equals("World Report locked"));

        // Picking a locked channel asks for the password; a wrong one shows a toast and leaves
        // City News (101.ts) playing.
        remote.pick("rv_channels", 1, false);
        remote.type("password", "9999");
        remote.click("enter_password");
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertPlaying("/live/demo/demo123/101.ts");
        remote.pick("rv_channels", 1, false);
        remote.type("password", "1234");
        remote.click("enter_password");
        assertPlaying("/live/demo/demo123/102.ts");
        assertEquals("World Report", text(R.id.channelName));
        // A locked search result asks for the password too, and shows the picked channel.
        remote.key(KeyEvent.KEYCODE_DPAD_UP);
        // UP first moves to City News, so switching to World Report through search is visible.
        remote.key(KeyEvent.KEYCODE_ENTER);
        remote.click("btn_search");
        remote.type("channel_search_view", "world");
        remote.pick("search_rv_channels", 0, false);
        remote.type("password", "1234");
        remote.click("enter_password");
        // The channel number is shown zero-padded to three digits, 2 giving "002".
        assertEquals("002 World Report", text(R.id.channelNumber) + " " + text(R.id.channelName));

        // Removing the lock asks for the password too.
        remote.key(KeyEvent.KEYCODE_ENTER);
        remote.pick("rv_channels", 1, true);
        assertEquals("Unlock", text("btn_lock"));
        remote.click("btn_lock");
        remote.type("password", "1234");
        remote.click("enter_password");
        // After the unlock the row no longer carries the locked mark.
        assertEquals("World Report", rows(R.id.rv_channels).get(1));
    }

    @Test
    public void categoryOrderAndLockSurviveACatalogReload() {
        openLive();
        remote.key(KeyEvent.KEYCODE_ENTER);
        // A long press on category row 2 opens its popup; button_up moves that category from third
        // place to second.
        remote.pick("rv_packages", 2, true);
        remote.click("button_up");
        // The lock in the same popup is for the moved category.
        remote.click("btn_lock");
        remote.type("password", "1234");
        remote.type("confirm_password", "1234");
        remote.click("save_password");
        remote.click("btn_lock");
        // Favorite stays first and the moved category now sits above News, locked.
        assertEquals(Arrays.asList("Favorite", "Sports locked", "News"), rows(R.id.rv_packages));

        // A locked category opens only with the password, and stays locked.
        remote.pick("rv_packages", 1, false);
        remote.type("password", "0000");
        remote.click("enter_password");
        // The wrong password keeps the News channels listed; the locked category is not opened.
        assertEquals(Arrays.asList("City News", "World Report"), rows(R.id.rv_channels));
        remote.pick("rv_packages", 1, false);
        remote.type("password", "1234");
        remote.click("enter_password");
        waitUntil(() -> rows(R.id.rv_channels).equals(Arrays.asList("Sports One", "Match Replay")));
        // Match Replay becomes a favourite, so there is one favourite record for the reload to
        // keep.
        remote.pick("rv_channels", 1, true);
        remote.click("btn_favorite");

        // Home re-fetches the catalog shortly after it is back in front; the stored catalog is gone
        // meanwhile, so what comes back is the panel's lists with the records merged onto them.
        remote.key(KeyEvent.KEYCODE_BACK);
        // Two BACKs close the menu and the live screen, returning to home.
        remote.key(KeyEvent.KEYCODE_BACK);
        assertTrue(remote.current() instanceof MainActivity);
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Both tables are emptied while home is in front, so only home's re-fetch can fill them
        // again. The poll waits until it has stored three categories and one favourite.
        db.liveDao().deleteAll();
        db.onDemandDao().deleteAll();
        waitUntil(() -> db.liveDao().getPackages().size() == 3 && db.onDemandDao().getFavorites().size() == 1);
        openLiveFromHome();
        // The order and lock set before the tables were emptied come back.
        assertEquals(Arrays.asList("Favorite", "Sports locked", "News"), rows(R.id.rv_packages));
        remote.key(KeyEvent.KEYCODE_ENTER);
        remote.pick("rv_packages", 0, false);
        // The Favorite category holds the channel marked before the reload.
        waitUntil(() -> rows(R.id.rv_channels).equals(Arrays.asList("Match Replay")));
    }

    @Test
    public void searchedChannelPlays() {
        openLive();
        remote.key(KeyEvent.KEYCODE_ENTER);
        remote.click("btn_search");
        // Search ignores letter case: "WORLD" matches World Report.
        remote.type("channel_search_view", "WORLD");
        assertEquals(Arrays.asList("World Report"), rows(remote.find("search_rv_channels")));
        remote.pick("search_rv_channels", 0, false);
        assertPlaying("/live/demo/demo123/102.ts");
        assertEquals("002 World Report", text(R.id.channelNumber) + " " + text(R.id.channelName));
        // Picking a result closes the search popup.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Zapping goes on from the picked channel.
        remote.key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("001 City News", text(R.id.channelNumber) + " " + text(R.id.channelName));
    }

    /**
     * Logs in as demo and opens Live TV from home.
     */
    private void openLive() {
        login("demo", "demo123");
        openLiveFromHome();
    }

    private void openLiveFromHome() {
        remote.click("Live TV");
        // Ready only when the live activity is current and a channel name has been filled in.
        waitUntil(() -> remote.current() instanceof LiveActivity && text(R.id.channelName).length() > 0);
    }

    private void waitUntil(BooleanSupplier condition) {
        // Up to 200 steps of 100 ms of remote time, 20 s. If the condition still fails, the
        // assertion message is the current screen dump.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) remote.waitFor(100);
        assertTrue(remote.screen(), condition.getAsBoolean());
    }

    private String text(int id) {
        return ((TextView) remote.current().findViewById(id)).getText().toString();
    }

    private String text(String id) {
        // Looks the view up by id name through the remote, as used for popup and dialog buttons.
        return ((TextView) remote.find(id)).getText().toString();
    }

    private List<String> rows(int id) {
        return rows(remote.current().findViewById(id));
    }

    /** Channel names, or category names; a locked one is marked. */
    private static List<String> rows(View list) {
        // Reads the adapter rather than the children, so rows scrolled out of view count too; any
        // item that is not a Channel is cast to ChannelPackage.
        Adapter adapter = ((ListView) list).getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            boolean locked = row instanceof Channel ? ((Channel) row).isLocked() : ((ChannelPackage) row).isLocked();
            String name = row instanceof Channel ? ((Channel) row).getName() : ((ChannelPackage) row).getName();
            rows.add(locked ? name + " locked" : name);
        }
        return rows;
    }

    private Player player() {
        return ((PlayerView) remote.current().findViewById(R.id.player_view)).getPlayer();
    }

    private void assertPlaying(String linkEnd) {
        String link = playing();
        assertTrue(link, link != null && link.endsWith(linkEnd));
    }

    private String playing() {
        // Null when there is no player or no current media item, so assertPlaying fails with a
        // null message instead of throwing.
        Player player = player();
        return player == null || player.getCurrentMediaItem() == null
                ? null : player.getCurrentMediaItem().playbackProperties.uri.toString();
    }
}
