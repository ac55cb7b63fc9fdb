/*
 * Runs the app for hand use. main starts the panel HTTP server on a port (first argument, default
 * 8080) with a catalog file (second argument) and sets panel.url to its loopback address. It then
 * runs this class through JUnit so that Robolectric hosts the app. The one test method launches a
 * Remote, prints the help and the first screen, then reads commands from standard input. Each
 * command goes to the Remote and prints "ok", until input ends, quit is read or no activity is
 * left.
 */
package play.plustv.entertainment.start;

import android.view.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import panel.PanelServer;

/**
 * The start: runs the panel stand-in on loopback and the app under Robolectric (its host here), then reads lines on
 * standard input and acts on the current screen as a TV remote would. Not a test: surefire does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class Start {
    /**
     * Printed once at the start and again for any unrecognised command word.
     */
    static final String HELP = "commands: key up|down|left|right|enter|center|back|0-9 ... ; click <id|text> ;"
            + " type <id> <text> ; pick <id> <row> ; longpick <id> <row> ; home ; recreate ; wait <ms> ; print ; quit";

    public static void main(String[] args) throws Exception {
        // A first argument that is not a number makes parseInt throw before the server starts.
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PanelServer.start(port, args.length > 1 ? args[1] : "stubs/panel/panel.json");
        System.setProperty("panel.url", "http://localhost:" + port + "/");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Going through JUnitCore rather than calling remoteControl directly gives the method the
        // Robolectric runner and the xlarge-land qualifiers from the class annotations.
        Result r = new JUnitCore().run(Start.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when JUnit reported no failure; System.exit ends the JVM even
        // though the panel server was never stopped.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void remoteControl() throws Exception {
        Remote remote = new Remote();
        remote.launch();
        System.out.println(HELP);
        System.out.print(remote.screen());
        System.out.flush();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            // At most three words, so the text of type keeps its spaces: "type search hello world"
            // passes "hello world".
            String[] w = line.trim().split("\\s+", 3);
            // Blank lines and lines starting with # are skipped without printing "ok".
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            if (w[0].equals("quit")) break;
            try {
                switch (w[0]) {
                    case "key":
                        // Re-splits the whole rest of the line because w holds at most three
                        // words: "key down down enter" sends three keys in order. An unknown key
                        // throws after the earlier ones were sent.
                        for (String k : line.trim().substring(3).trim().split("\\s+")) remote.key(keyCode(k));
                        break;
                    // Takes the whole rest of the line, so a visible text with spaces such as
                    // "Live TV" can be clicked.
                    case "click": remote.click(line.trim().substring(5).trim()); break;
                    // A missing id throws ArrayIndexOutOfBoundsException, which the catch below
                    // reports like any other failure.
                    case "type": remote.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "pick": remote.pick(w[1], Integer.parseInt(w[2]), false); break;
                    case "longpick": remote.pick(w[1], Integer.parseInt(w[2]), true); break;
                    case "home": remote.home(); break;
                    case "recreate": remote.recreate(); break;
                    case "wait": remote.waitFor(Long.parseLong(w[1])); break;
                    case "print": System.out.print(remote.screen()); break;
                    default: System.out.println(HELP);
                }
            } catch (RuntimeException | Error e) {
                // Catching Error as well keeps a failed assertion inside the app or Remote from
                // ending the session; the message is printed and the next line is read.
                System.out.println("! " + e);
            }
            // Checked after every command, failed ones too: once no activity is current (for
            // example after the close prompt's Close), the loop and the test end.
            if (remote.current() == null) {
                System.out.println("(the app has closed)");
                break;
            }
            System.out.println("ok");
            System.out.flush();
        }
    }

    /**
     * Maps a key word, in any letter case, to an Android key code. A single digit is added to
     * KEYCODE_0, since KEYCODE_0 to KEYCODE_9 are consecutive: "7" gives KEYCODE_7.
     */
    static int keyCode(String name) {
        switch (name.toLowerCase()) {
            case "up": return KeyEvent.KEYCODE_DPAD_UP;
            case "down": return KeyEvent.KEYCODE_DPAD_DOWN;
            case "left": return KeyEvent.KEYCODE_DPAD_LEFT;
            case "right": return KeyEvent.KEYCODE_DPAD_RIGHT;
            case "enter": return KeyEvent.KEYCODE_ENTER;
            case "center": return KeyEvent.KEYCODE_DPAD_CENTER;
            case "back": return KeyEvent.KEYCODE_BACK;
            default:
                if (name.matches("[0-9]")) return KeyEvent.KEYCODE_0 + Integer.parseInt(name);
                throw new IllegalArgumentException("unknown key " + name);
        }
    }
}
