/*
 * At process start it does four things. It keeps the application context for getContext. It copies
 * the saved uid, phone and equipid into StaticUtil, using empty strings when none are stored. It
 * creates the speech utility. It starts the map SDK only after the stored isAgree flag is true.
 * The static helpers start activities with optional extras, either plainly or for a result.
 */
package com.dorrivik.trip;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.baidu.mapapi.SDKInitializer;
import com.dorrivik.trip.app.util.SharePrefUtil;
import com.dorrivik.trip.app.util.SharedPreferencesUtil;
import com.dorrivik.trip.app.util.StaticUtil;
import com.iflytek.cloud.SpeechUtility;

/**
 * The app: keeps the application context for the utils that take none, restores the signed-in user that
 * sign-in stored, sets up the SDKs the screens need before they open, and opens screens.
 */
public class MyApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it in a static field
        // keeps no activity alive.
        context = getApplicationContext();

        SharedPreferences sp = getSharedPreferences(SharedPreferencesUtil.NAME, Context.MODE_PRIVATE);
        StaticUtil.uid = sp.getString("uid", "");
        StaticUtil.phone = sp.getString("phone", "");
        StaticUtil.INSTANCE.setEquipid(sp.getString("equipid", ""));

        SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
        // Privacy consent must be set before initialize. While isAgree is false or missing,
        // neither call runs here.
        if (SharePrefUtil.getBoolean(this, "isAgree", false)) {
            SDKInitializer.setAgreePrivacy(this, true);
            SDKInitializer.initialize(this);
        }
    }

    public static void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    public static void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity has no task to launch into. Without
        // FLAG_ACTIVITY_NEW_TASK, startActivity from such a context throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void openActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        openActivityForResult(activity, cls, null, requestCode);
    }

    public static void openActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result later reaches this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intent, requestCode);
    }
}
