/*
 * Stand-in for CheckVersionLib's com.allenliu.versionchecklib.v2.builder.DownloadBuilder: one
 * "download the new version" mission. executeMission asks first, in a dialog with the UIData's title
 * and content (when started from an activity); on "确定" the download starts and shows its
 * notification (the NotificationBuilder's icon, ticker, title and text). There is no network here,
 * so the download cannot get the file: the notification then says "下载失败" and nothing is
 * installed. "取消" ends the mission.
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

public class DownloadBuilder {
    private static final String CHANNEL_ID = "version_check";
    private static final int NOTIFICATION_ID = 0x7e57;

    private final UIData uiData;
    private NotificationBuilder notificationBuilder = NotificationBuilder.create();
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

    private void download(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
        }
        manager.notify(NOTIFICATION_ID, notification(context, notificationBuilder.getContentText()));
        manager.notify(NOTIFICATION_ID, notification(context, "下载失败"));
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
