/*
 * Stand-in for CheckVersionLib's com.allenliu.versionchecklib.v2.builder.DownloadBuilder: one
 * "download the new version" mission. executeMission asks first, in a dialog with the UIData's title
 * and content (when started from an activity); on "确定" the download starts and shows its
 * notification (the NotificationBuilder's icon, ticker, title and text). The UIData's address is
 * fetched for real (HttpURLConnection) into the app's cache, and the notification then says what
 * happened: "下载完成" or "下载失败". Nothing is installed. "取消" ends the mission.
 */
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadBuilder {
    private static final String CHANNEL_ID = "version_check";
    private static final int NOTIFICATION_ID = 0x7e57;

    private final UIData uiData;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();
    /**
     * The downloading-dialog flag is kept but never read, so this stub shows no progress dialog
     * however it is set, while the real DownloadBuilder shows one during the download unless it is
     * turned off.
     */
    private boolean showDownloadingDialog = true;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setNotificationBuilder(NotificationBuilder notificationBuilder) {
        if (notificationBuilder != null) this.notificationBuilder = notificationBuilder;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public void executeMission(final Context context) {
        if (context == null) return;
        if (!(context instanceof Activity)) {
            download(context);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(context.getApplicationContext());
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(final Context context) {
        final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        // This notification shows the NotificationBuilder's content text as it is and has no
        // progress bar, and nothing updates it while the fetch runs. Only the final result text
        // replaces it, whereas the real library updates a progress notification as the download
        // goes on.
        manager.notify(NOTIFICATION_ID, notification(context, notificationBuilder.getContentText()));
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = fetch(context) ? "下载完成" : "下载失败";
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        manager.notify(NOTIFICATION_ID, notification(context, result));
                    }
                });
            }
        }).start();
    }

    /** Fetches the UIData's address into the app's cache, under the address's file name. */
    private boolean fetch(Context context) {
        File target = null;
        try {
            URL url = new URL(uiData.getDownloadUrl());
            String name = new File(url.getPath()).getName();
            target = new File(context.getCacheDir(), name.isEmpty() ? "update.apk" : name);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            if (target != null) target.delete();
            return false;
        }
    }

    private Notification notification(Context context, String text) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        int icon = notificationBuilder.getIcon() != 0 ? notificationBuilder.getIcon() : context.getApplicationInfo().icon;
        return builder.setSmallIcon(icon)
                .setTicker(notificationBuilder.getTicker())
                .setContentTitle(notificationBuilder.getContentTitle())
                .setContentText(text)
                .build();
    }
}
