package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences helper: everything is kept in the private "appName" preferences.
 */
public final class f_2 {
    private f_2() { }

    public static SharedPreferences n(Context context) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE);
    }

    public static void y(Context context, String key, String value) {
        n(context).edit().putString(key, value).apply();
    }

    public static void A(Context context, String key, String value) {
        y(context, key, value);
    }

    public static void B(Context context, String key, String value) {
        y(context, key, value);
    }

    /**
     * Clears the stored session, so the user has to sign in again.
     */
    public static void x(Context context) {
        n(context).edit().clear().apply();
    }
}
