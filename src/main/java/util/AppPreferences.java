/*
 * Static helpers over one private preferences file named appName, which every caller shares.
 * Writes use apply, so they are queued rather than written at once.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences helper: everything is kept in the private "appName" preferences.
 */
public final class AppPreferences {
    private AppPreferences() { }

    /**
     * Each call asks the context for the same named file, so callers in any screen read and write
     * the same values.
     */
    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE);
    }

    /**
     * Uses apply, so the write is queued to disk while the new value can already be read back at
     * once.
     */
    public static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    /**
     * Clears the stored session, so the user has to sign in again.
     */
    public static void clearSession(Context context) {
        get(context).edit().clear().apply();
    }
}
