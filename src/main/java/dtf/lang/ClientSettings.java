/*
 * Holds one static SharedPreferences handle, created by init, and writes strings and booleans
 * through it. Writes made before init are silently dropped, so init must run first.
 */
package dtf.lang;

import android.content.Context;
import android.content.SharedPreferences;

/** The library's saved settings (backup domains, download flags ...), in its own preferences file. */
public final class ClientSettings {
    public static SharedPreferences preferences;

    public static void init(Context context) {
        // Only the first call opens the file. The application context is used so that the static
        // field never holds on to an activity.
        if (preferences == null) {
            preferences = context.getApplicationContext().getSharedPreferences("dtf_settings", Context.MODE_PRIVATE);
        }
    }

    public static void putString(String key, String value) {
        if (preferences != null) {
            // apply() updates the in-memory values at once and writes them to disk in the
            // background.
            preferences.edit().putString(key, value).apply();
        }
    }

    public static void putValue(String key, String value) {
        putString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        if (preferences != null) {
            preferences.edit().putBoolean(key, value).apply();
        }
    }

    /** Marks that the download under key must be tried again. */
    public static void setDownloadFlag(String key, boolean retry) {
        putBoolean(key, retry);
    }
}
