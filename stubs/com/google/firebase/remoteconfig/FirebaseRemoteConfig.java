// Stand-in for Firebase Remote Config (firebase-config is not served on Maven Central). There is no
// remote server: every value is the in-app default given to setDefaults (res/xml/remote_config_defaults.xml),
// read through the application that QuickPlayerApp.getInstance() returns.
package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import play.plustv.entertainment.QuickPlayerApp;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Reads a defaults file of the form defaultsMap/entry/(key, value).
     */
    public void setDefaults(int resourceId) {
        XmlResourceParser parser = QuickPlayerApp.getInstance().getResources().getXml(resourceId);
        try {
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if (parser.getName().equals("key")) {
                    key = parser.nextText();
                } else if (parser.getName().equals("value")) {
                    values.put(key, parser.nextText());
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalArgumentException(e);
        } finally {
            parser.close();
        }
    }

    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    /**
     * Nothing is fetched, so nothing new is activated: a completed task with false.
     */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }
}
