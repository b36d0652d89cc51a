/*
 * Reads and writes single values in the app's shared preferences file, all through sp(), which
 * falls back to the application context when the caller passes null. Every save uses commit, so it
 * writes to disk before returning.
 */
package com.dorrivik.trip.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorrivik.trip.MyApplication;

/**
 * Saved settings and flags, in the app's preferences file (SharedPreferencesUtil.NAME).
 */
public class SharePrefUtil {

    private static SharedPreferences sp(Context context) {
        // A null context is allowed in every method here, and the application context opens the
        // same file.
        Context c = context != null ? context : MyApplication.getContext();
        return c.getSharedPreferences(SharedPreferencesUtil.NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        // commit blocks the calling thread until the write is done, unlike apply. Its success flag
        // is dropped.
        sp(context).edit().putString(key, value).commit();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static void saveInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }
}
