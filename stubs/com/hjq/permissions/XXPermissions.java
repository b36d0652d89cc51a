/*
 * Stand-in for XXPermissions' com.hjq.permissions.XXPermissions (not served by Maven Central). No
 * system prompt is shown: a permission counts as granted when the system says so
 * (ContextCompat.checkSelfPermission; under Robolectric, what the test granted through the shadow
 * application). The answer comes on the main thread: onGranted(granted, true) when all are granted;
 * otherwise onGranted(granted, false) for those granted, if any, and onDenied(denied, false).
 * startPermissionActivity opens the app's page in the system settings.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (!this.permissions.contains(permission)) this.permissions.add(permission);
            }
        }
        return this;
    }

    public void request(final OnPermissionCallback callback) {
        final List<String> asked = new ArrayList<>(permissions);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<String> granted = new ArrayList<>();
                List<String> denied = new ArrayList<>();
                for (String permission : asked) {
                    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        granted.add(permission);
                    } else {
                        denied.add(permission);
                    }
                }
                if (callback == null) return;
                if (denied.isEmpty()) {
                    callback.onGranted(granted, true);
                    return;
                }
                if (!granted.isEmpty()) callback.onGranted(granted, false);
                callback.onDenied(denied, false);
            }
        });
    }

    /**
     * The permissions list is ignored and the app details page always opens; the real method picks
     * a settings page from it.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
