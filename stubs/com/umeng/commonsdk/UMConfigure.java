/*
 * Stand-in for Umeng's com.umeng.commonsdk.UMConfigure. The served com.umeng.umsdk:common 9.8.9 AAR
 * does not load on the JVM (its classes fail bytecode verification: "Expecting a stackmap frame").
 * This keeps the settings; no statistics are gathered or sent.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static boolean initialized;
    private static String appKey;
    private static String channel;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    /**
     * Context, deviceType and pushSecret are ignored here, unlike Umeng's init.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
        initialized = true;
    }
}
