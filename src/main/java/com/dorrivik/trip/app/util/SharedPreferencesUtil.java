package com.dorrivik.trip.app.util;

import android.content.Context;

/**
 * The app's preferences file (also used by SharePrefUtil).
 */
public class SharedPreferencesUtil {
    /**
     * Renaming this moves every saved value to a new, empty file.
     */
    public static final String NAME = "trip";

    public static void putSharePre(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
