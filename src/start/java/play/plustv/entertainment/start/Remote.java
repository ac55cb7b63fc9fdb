/*
 * Drives the app under Robolectric the way a user with a TV remote would. launch() installs
 * pass-through decoders, routes RxJava's computation scheduler to a test clock and starts
 * SplashScreen. Each later action (key, click, type, pick) ends with settle(), which runs the main
 * looper, draws the top window and moves a stack of activity controllers as the app starts or
 * finishes activities. waitFor() advances the looper clock and the Rx clock together, and screen()
 * prints the shown views of the current activity's windows. Call launch() first: before it the
 * stack is empty and current() is null.
 */
package play.plustv.entertainment.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaFormat;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;
import play.plustv.entertainment.activities.SplashScreen;

/**
 * The host's part of a TV: starts the launcher activity, follows the activities the app starts and finishes, answers
 * the permission dialog, and turns remote-control actions (keys, clicks, typing, list picks) into view events.
 */
public class Remote {
    /**
     * Controllers of the activities the app has started, oldest first. The last one is on screen,
     * and settle() keeps the stack in step with starts and finishes.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * The toast count at the last screen() call, so screen() reports a toast only when a new one
     * has appeared.
     */
    private int toastsSeen;
    /** The clock of timed work (RxJava's computation scheduler), moved on with the main looper's clock. */
    private final TestScheduler clock = new TestScheduler();
    /** Where each frame is drawn, so that animations (the menu pane's slide) run as on a screen. */
    private final Canvas frame = new Canvas(Bitmap.createBitmap(1920, 1080, Bitmap.Config.ARGB_8888));

    /** The device's decoders: Robolectric's pass-through codecs, so that ExoPlayer can reach READY on the stream. */
    public static void passThroughCodecs() {
        // Each of the three audio types gets a codec that copies every input buffer unchanged to
        // its output, with 64 KiB buffers each way.
        for (String mime : new String[] {"audio/mp4a-latm", "audio/mpeg", "audio/mpeg-L2"}) {
            ShadowMediaCodec.addDecoder(mime, new ShadowMediaCodec.CodecConfig(64 * 1024, 64 * 1024, (in, out) -> {
                out.put(in);
            }));
            // The codec list advertises each decoder for its type at 44.1 kHz stereo, so a lookup
            // by MIME finds it.
            MediaFormat format = MediaFormat.createAudioFormat(mime, 44100, 2);
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("pass." + mime)
                    .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                            .setMediaFormat(format).build()).build());
        }
    }

    public Activity launch() {
        passThroughCodecs();
        // Every later lookup of the computation scheduler returns the test clock, so Rx delays and
        // intervals fire only when waitFor() advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // setup() takes SplashScreen through create, start, postCreate, resume and visible.
        // settle() then follows whatever activity it starts.
        stack.add(Robolectric.buildActivity(SplashScreen.class).setup());
        settle();
        return current();
    }

    /** The system permission dialog: the user allows what the activity asked for. */
    private static void allowPermissions(Activity activity) {
        // Only the activity's most recent permission request is answered.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Granting on the application's shadow makes later permission checks pass as well, not
        // just this one callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Delivers the result as if the user tapped Allow: one PERMISSION_GRANTED per requested
        // permission, so two permissions give {0, 0}.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what is due on the main thread, then starts and ends activities as the app asked. */
    public void settle() {
        // Runs at most 20 rounds. Each round may start or finish activities, and a chain of starts
        // that never stops ends after 20 rounds instead of looping forever.
        for (int round = 0; round < 20; round++) {
            // Runs every message already due on the main looper without moving its clock.
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Activity top = current();
            if (top == null) return;
            top.getWindow().getDecorView().draw(frame);
            // getNextStartedActivity consumes the intent, so each start is handled once. Only one
            // start is taken per round, and the next round picks up any others.
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null) {
                changed = true;
                // A permission request shows up as a started intent with this action, so it is
                // answered here rather than built as an activity.
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    allowPermissions(top);
                } else if (next.getComponent() != null) {
                    try {
                        // The intent's component names the class to build. If that class is not on
                        // the classpath, the run stops with IllegalStateException.
                        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                        // The old top is paused and stopped first, then the new activity is set up
                        // with the intent, so its getIntent() sees the extras.
                        stack.get(stack.size() - 1).pause().stop();
                        stack.add(Robolectric.buildActivity(cls, next).setup());
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                } else {
                    // An intent without a component starts nothing and is only logged.
                    System.out.println("(intent to another app: " + next + ")");
                }
            }
            // Walks from the top down, so removing index i leaves the indices still to visit
            // unchanged.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    // After remove(i), i equals the new size only if the removed one was the top.
                    // For example, with size 3, remove(2) leaves size 2, which equals i.
                    boolean wasTop = i == stack.size();
                    gone.pause().stop().destroy();
                    // As with Back on a device, the activity now on top is restarted and resumed
                    // only when the finished one was on top.
                    if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                    changed = true;
                }
            }
            // A round that neither started nor finished anything means the app is idle, so
            // settle() returns early.
            if (!changed) return;
        }
    }

    /**
     * Lets time pass in small steps so delayed handlers, timers and network answers arrive. Past the first ten
     * seconds, the clock runs faster than real time.
     */
    public void waitFor(long millis) {
        // Steps are 50 ms for the first 10 s and 1000 ms after that, and every step sleeps 50 ms
        // of real time. So waitFor(20000) takes 200 steps (10 s real) and then 10 steps (0.5 s
        // real).
        for (long t = 0; t < millis; t += t < 10000 ? 50 : 1000) {
            long step = t < 10000 ? 50 : 1000;
            try {
                // The real sleep lets Volley's background threads finish and post their answers to
                // the main looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller; the loop itself keeps going.
                Thread.currentThread().interrupt();
            }
            // The main looper clock and the Rx test clock move by the same step, so handler delays
            // and Rx timers stay in step with each other.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
            clock.advanceTimeBy(step, TimeUnit.MILLISECONDS);
            // Settling after every step lets activity changes triggered mid-wait happen before
            // time moves further.
            settle();
        }
        settle();
    }

    /** The Home key, then the app again from the launcher: the top activity stops, then starts again. */
    public void home() {
        // Only the top activity goes through stop and restart; the ones below were already stopped
        // when they were covered.
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        settle();
        top.restart().resume();
        settle();
    }

    /** A configuration change (such as the display's size): the top activity is made again from its saved state. */
    public void recreate() {
        // The controller replaces its activity with a new instance made from the saved state, so
        // this stack entry stays valid.
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    private View topRoot() {
        List<View> roots = roots();
        // The last root is the topmost window, because roots() adds them from bottom to top.
        return roots.get(roots.size() - 1);
    }

    /** The activity's window, then a showing popup, then each showing dialog: the last is on top. */
    public List<View> roots() {
        return roots(new ArrayList<>());
    }

    /**
     * kinds gets one label per root in the same order: "" for the activity, then "popup:\n" or
     * "dialog:\n". screen() prints these labels as headings, and key() uses them to tell whether a
     * popup is on top.
     */
    private List<View> roots(List<String> kinds) {
        List<View> roots = new ArrayList<>();
        if (current() != null) {
            roots.add(current().getWindow().getDecorView());
            kinds.add("");
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Only the latest popup counts, and only while it is showing and owned by the current
        // activity, so a popup left behind by an earlier activity is ignored.
        if (popup != null && popup.isShowing() && ownerOf(popup.getContentView().getContext()) == current()) {
            roots.add(popup.getContentView().getRootView());
            kinds.add("popup:\n");
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog counts only while it is showing and its context unwraps to the current
            // activity.
            if (d.isShowing() && ownerOf(d.getContext()) == current()) {
                roots.add(d.getWindow().getDecorView());
                kinds.add("dialog:\n");
            }
        }
        return roots;
    }

    private static Context ownerOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    public void key(int code) {
        List<String> kinds = new ArrayList<>();
        List<View> roots = roots(kinds);
        View root = roots.get(roots.size() - 1);
        long now = SystemClock.uptimeMillis();
        boolean handled;
        // Back with a popup on top dismisses that popup directly instead of sending the key to the
        // views underneath.
        if (code == KeyEvent.KEYCODE_BACK && kinds.get(kinds.size() - 1).startsWith("popup")) {
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            handled = true;
        } else {
            // A window's root hands the key to its activity or dialog, as the device's input does.
            handled = root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0))
                    | root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
        }
        // A key that no view handled falls back to focus movement, which acts only on the four
        // D-pad directions.
        if (!handled) moveFocus(code);
        settle();
    }

    /** What the window would do with an unhandled D-pad key: move focus to the next view that way. */
    private void moveFocus(int code) {
        int direction;
        switch (code) {
            case KeyEvent.KEYCODE_DPAD_UP: direction = View.FOCUS_UP; break;
            case KeyEvent.KEYCODE_DPAD_DOWN: direction = View.FOCUS_DOWN; break;
            case KeyEvent.KEYCODE_DPAD_LEFT: direction = View.FOCUS_LEFT; break;
            case KeyEvent.KEYCODE_DPAD_RIGHT: direction = View.FOCUS_RIGHT; break;
            default: return;
        }
        View focused = topRoot().findFocus();
        // When nothing in the top window has focus, nothing moves.
        View next = focused == null ? null : focused.focusSearch(direction);
        if (next != null) next.requestFocus(direction);
    }

    /** A view of the window on top (an open dialog or popup takes the input from the screen behind it). */
    public View find(String idOrText) {
        // Searches only the topmost window, so views of the screen behind a dialog cannot be
        // found.
        View v = find(topRoot(), idOrText);
        if (v != null) return v;
        throw new IllegalArgumentException("no shown view with id or text: " + idOrText);
    }

    private static View find(View v, String idOrText) {
        // Hidden views and their whole subtrees are skipped.
        if (!v.isShown()) return null;
        // At each view the id is checked before the text, and the search goes depth-first, so the
        // first match in tree order wins.
        if (idOrText.equals(idName(v))) return v;
        // The text must match whole and in the same case: "Live" does not find a view showing
        // "Live TV".
        if (v instanceof TextView && idOrText.contentEquals(((TextView) v).getText())) {
            // Returns the nearest clickable ancestor, so clicking a label inside a row clicks the
            // row.
            return clickableAncestor(v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), idOrText);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static View clickableAncestor(View v) {
        // Climbs parents until reaching one that is not a View, which is the window's root.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.isClickable() || p.isLongClickable()) return p;
        }
        // If no ancestor is clickable, the text view itself is returned.
        return v;
    }

    public void click(String idOrText) {
        View v = find(idOrText);
        // Focusable views take focus first, so handlers that read the focus see the clicked view.
        if (v.isFocusable()) v.requestFocus();
        v.performClick();
        settle();
    }

    public void type(String id, String text) {
        View v = find(id);
        // setQuery with submit true fires the query-text listener's change and submit callbacks.
        if (v instanceof SearchView) {
            ((SearchView) v).setQuery(text, true);
        } else {
            // Any other id must name an EditText. setText runs its text watchers but sends no IME
            // action.
            v.requestFocus();
            ((EditText) v).setText(text);
        }
        settle();
    }

    /** Picks row `position` of a list, as Enter on that row would; `longPick` holds the key. */
    public void pick(String id, int position, boolean longPick) {
        View v = find(id);
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            // Selecting the row and then idling lets the list lay it out. The row's child index is
            // position minus the first visible position, so position 12 with first visible 10
            // gives child 2.
            list.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.getChildAt(position - list.getFirstVisiblePosition());
            long rowId = list.getItemIdAtPosition(position);
            if (longPick) {
                // A long pick calls the list's long-click listener directly, with the same row,
                // position and id.
                list.getOnItemLongClickListener().onItemLongClick(list, row, position, rowId);
            } else {
                // performItemClick calls the list's item-click listener the way a tap on that row
                // would.
                list.performItemClick(row, position, rowId);
            }
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
            // If the RecyclerView has not been laid out yet, it is measured 1920 wide and at most
            // 1080 tall, laid out, and searched again.
            if (holder == null) {
                rv.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST));
                rv.layout(0, 0, 1920, rv.getMeasuredHeight());
                holder = rv.findViewHolderForAdapterPosition(position);
            }
            View row = holder.itemView;
            if (longPick) row.performLongClick(); else row.performClick();
        } else {
            // For any other ViewGroup, position is simply the child index.
            View row = ((ViewGroup) v).getChildAt(position);
            if (longPick) row.performLongClick(); else row.performClick();
        }
        settle();
    }

    static String idName(View v) {
        // Ids below 0x01000000, such as those from View.generateViewId, have no resource entry and
        // are treated as unnamed.
        if (v.getId() == View.NO_ID || v.getId() < 0x01000000) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            // A resource id that the view's resources do not know throws, and the view is then
            // treated as having no name.
            return null;
        }
    }

    /** The current screen: activity, each window's shown views with id and text, toasts since the last call. */
    public String screen() {
        StringBuilder out = new StringBuilder("activity: ")
                .append(current() == null ? "(none)" : current().getClass().getSimpleName()).append('\n');
        List<String> kinds = new ArrayList<>();
        List<View> roots = roots(kinds);
        for (int i = 0; i < roots.size(); i++) {
            out.append(kinds.get(i));
            describe(roots.get(i), 1, out);
        }
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // Reports a toast only when the count has grown, and then only the latest text, so two new
        // toasts since the last call print one line.
        if (toasts.size() > toastsSeen) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        toastsSeen = toasts.size();
        return out.toString();
    }

    private static void describe(View v, int depth, StringBuilder out) {
        if (!v.isShown()) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        // Views with neither an id nor text are not printed, but their children are, at the same
        // depth, so the indentation reflects only named views.
        if (id != null || (text != null && text.length() > 0)) {
            for (int i = 0; i < depth; i++) out.append("  ");
            out.append(v.getClass().getSimpleName());
            if (id != null) out.append(" #").append(id);
            if (text != null && text.length() > 0) out.append(" \"").append(text).append('"');
            if (v.isFocused()) out.append(" [focused]");
            // The row count is the adapter's full count, not the number of rows on screen.
            if (v instanceof AdapterView) out.append(" (").append(((AdapterView<?>) v).getCount()).append(" rows)");
            if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
                out.append(" (").append(((RecyclerView) v).getAdapter().getItemCount()).append(" rows)");
            }
            out.append('\n');
            depth++;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), depth, out);
        }
    }
}
