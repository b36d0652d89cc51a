/*
 * Stand-in for JPush's cn.jpush.android.api.JPushInterface (the Android push SDK is not served by
 * Maven Central; the one served, io.github.jpush:jiguang-sdk, is the server-side API). init()
 * registers this install once: it makes a registration id and keeps it in the app's shared
 * preferences ("jpush_stand_in"), so the id stays the same across starts. Before init the id is "".
 * No push messages are ever received.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY = "registration_id";

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getString(KEY, "").isEmpty()) {
            String id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY, id).apply();
        }
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }
}
