/*
 * Posts one launcher badge notification each time the service is started with an intent. The badge
 * number is a running count of those starts. onStartCommand reads the "type" and "id" extras and
 * bumps the count. sendIconNumNotification then builds the notification, on a channel that is
 * created on Android O and later. It passes the notification through IconBadgeNumManager with the
 * count and posts it under one fixed id, so each post replaces the previous one. The count lives
 * in the service instance and starts again from zero whenever the service is recreated.
 */
package com.dorrivik.trip.app.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.tot.badges.IconBadgeNumManager;

public class DesktopCornerService extends Service {

    /**
     * Extra that picks the notification text: "0" gives the order message, "1" the platform
     * message.
     */
    private String type;
    private String id;
    IconBadgeNumManager iconBadgeNumManager;
    /**
     * Number of non-null start commands this instance has received; it is used both as the
     * notification number and as the badge count.
     */
    private int count = 0;
    private boolean isPlay=false;//默认不震动
    private MediaPlayer musicPlayer;




    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A restart with a null intent carries no message, so nothing is posted for it.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
        // Incremented before posting, so the first notification already shows 1, the second 2, and
        // so on.
        count++;
        sendIconNumNotification();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");

    }

    private static NotificationChannel createNotificationChannel() {
        // The same id is used on every post; Android treats creating a channel that already exists
        // as a no-op, so repeated calls are harmless.
        String channelID = "test";
        String channelName = "Channel1";
        NotificationChannel notificationChannel = new NotificationChannel(
                channelID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        notificationChannel.enableLights(true);				//开启通知指示灯
        notificationChannel.setLightColor(Color.RED); 		//指示灯颜色
        notificationChannel.setShowBadge(true); 			//是否在桌面图标上显示此渠道的角标
        return notificationChannel;
    }

    //设置推送桌面小图标
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void sendIconNumNotification() {

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if(notificationManager == null)
        return;

        // Stays null below Android O, where NotificationCompat ignores the channel id.
        String CHANNEL_ID = null;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = createNotificationChannel();
            notificationManager.createNotificationChannel(notificationChannel);
            CHANNEL_ID = notificationChannel.getId();

        }

        // A type that is null or anything other than "0" or "1" leaves the content text empty.
        String title="";
        if ("0".equals(type)){
            title="您有新的订单消息";
        }else if ("1".equals(type)){
            title="您有新的平台消息";
        }
        try {
            Notification notification = new NotificationCompat.Builder(this,CHANNEL_ID)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle("西港大超市")
                    .setContentText(title)
                    .setTicker("ticker")
                    .setAutoCancel(true)
                    .setContentIntent(getDefalutIntent(this, Notification.FLAG_AUTO_CANCEL))
                    .setNumber(count).build();
            iconBadgeNumManager = new IconBadgeNumManager();
            // Fixed notification id 32154, so a later post updates the existing notification
            // instead of stacking a new one.
            notificationManager.notify(32154, iconBadgeNumManager.setIconBadgeNum(getApplication(), notification, count));
            if (isPlay){
                //震动1S
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(1000);
            }



        } catch (Exception e) {
            // If building or posting fails, the stack trace is printed and no notification or
            // vibration happens for that start.
            e.printStackTrace();
        }
    }

    /**
     * 获取默认的pendingIntent，当前返回空
     */
    public PendingIntent getDefalutIntent(Context context, int flags){
        return null;
    }
}
