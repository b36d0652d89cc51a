/*
 * Runs a Baidu LocationClient, in the foreground on Android O and later, that asks for a fix every
 * 10 s with address and nearby POI data. Each usable fix is copied into StaticUtil, and a
 * non-empty city or province is also saved to preferences. While StaticUtil's navigation flag is
 * 1, the listener adds travelled distance to the static totalKilometre and broadcasts the total
 * plus customKilometre together with the location. Flag 2 clears the trip state and sets the flag
 * back to 0. Fixes that get past the checks are also posted on EventBus, and bound callers reach
 * the service through Binder.getService.
 */
package com.dorrivik.trip.app.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.baidu.mapapi.model.LatLng;
import com.dorrivik.trip.app.util.MapUtil;
import com.dorrivik.trip.app.util.SharePrefUtil;
import com.dorrivik.trip.app.util.StaticUtil;
import com.dorrivik.trip.app.util.ToastUtil;
import com.dorrivik.trip.app.util.abLog;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class GaoDeLocationService extends Service {
    /**
     * Static, so these values are shared with the rest of the app and outlive any one listener;
     * customKilometre is only read here, added on top of the total in each broadcast.
     */
    public static double totalKilometre = 0,customKilometre=0;//总的公里数
    /**
     * templatLng is the anchor point of the last counted segment; latLng is the most recent fix
     * taken during navigation.
     */
    public static com.baidu.mapapi.model.LatLng latLng, templatLng;//经纬度

    public LocationClient mlocationClient;
    public boolean isLocation = false;
    /**
     * Set after the first null fix, so the failure toast shows at most once per service instance.
     */
    private boolean count;
    /**
     * Broadcast intent, created lazily on the first navigation fix and reused; its extras are
     * overwritten on every send.
     */
    private Intent intent = null;

    private String CHANNEL_ID = "16010000";
    private String CHANNEL_NAME = "dev.voicecloud";


    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the LocationClient is built below; the construction itself is wrapped in try
        // because it can throw.
        LocationClient.setAgreePrivacy(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(chan);
            Notification notification = new Notification.Builder(getApplicationContext(), CHANNEL_ID).build();
            // On O and later the service is promoted to the foreground with an empty notification
            // on the high-importance channel; on older versions it runs as a plain service.
            startForeground(1, notification);
        }

        try {
            mlocationClient = new LocationClient(getApplicationContext());

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the client could not be built, the service stays up but never registers a listener or
        // receives fixes.
        if (mlocationClient == null)
            return;

        LocationClientOption locationOption = new LocationClientOption();

        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        mlocationClient.registerLocationListener(myLocationListener);

        //可选，设置定位模式，默认高精度
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        locationOption.setCoorType("bd09ll");

//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效
        locationOption.setScanSpan(10000);

        locationOption.setIsNeedAddress(true);
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setNeedDeviceDirect(false);   //设置是否需要设备方向结果
        locationOption.setIgnoreKillProcess(true);//设置定位是否在service杀死后停止定位
        locationOption.setIsNeedLocationDescribe(true);   //可选，设置是否需要地址描述
        locationOption.setIsNeedLocationPoiList(true);   //可选，设置是否需要周边poi信息
        locationOption.setOpenGps(true);

        mlocationClient.setLocOption(locationOption);
        // Periodic fixes begin as soon as the service is created, before any caller binds.
        mlocationClient.start();

    }


    public void startLocation() {
        mlocationClient.start();
    }

    public void stopLocation() {
        mlocationClient.stop();
    }

    /**
     * Stores the flag and then delegates to the no-argument start; stopLocation(boolean) mirrors
     * this.
     */
    public void startLocation(boolean isLocation) {
        this.isLocation = isLocation;
        startLocation();
    }

    public void stopLocation(boolean isLocation) {
        this.isLocation = isLocation;
        stopLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new Binder, and every one of them exposes this same service
        // instance.
        return new Binder();

    }

    //服务被销毁的时候
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared distance starts from zero the next time the service runs; templatLng keeps
        // its value.
        totalKilometre = 0;

        mlocationClient.stop();
        EventBus.getDefault().unregister(this);
        abLog.INSTANCE.e("结束服务", "结束");
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix only shows the toast, and only the first time; later null fixes return
            // silently.
            if (bdLocation == null) {
                if (count) return;
                count = true;
                ToastUtil.INSTANCE.showToast("定位失败");
                return;
            }
            //服务端定位失败时不处理
            if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                return;
            }

            double lat = bdLocation.getLatitude();
            double lon = bdLocation.getLongitude();

            Log.e("TAG", "---lat--" + lat + "---lon--" + lon);
            // Double.MIN_VALUE is treated as the marker for a fix without coordinates, and such a
            // fix is dropped before any shared state changes.
            if (lat == Double.MIN_VALUE || lon == Double.MIN_VALUE)
                return;

            //这是得到的坐标类型
            bdLocation.getRadius();
            bdLocation.getCoorType();
            bdLocation.getLocType();
            StaticUtil.INSTANCE.setLat(lat);
            StaticUtil.INSTANCE.setLon(lon);
            if (!TextUtils.isEmpty(bdLocation.getCity())){
                StaticUtil.INSTANCE.setCity(bdLocation.getCity());
                SharePrefUtil.saveString(GaoDeLocationService.this.getBaseContext(), "city", bdLocation.getCity());
            }
            if (!TextUtils.isEmpty(bdLocation.getProvince())){
                StaticUtil.INSTANCE.setProvince(bdLocation.getProvince());
                SharePrefUtil.saveString(GaoDeLocationService.this.getBaseContext(), "province", bdLocation.getProvince());

            }
            // getAddress() is dereferenced without a null check; only a non-empty street address
            // replaces title, content and current address.
            if (!TextUtils.isEmpty(bdLocation.getAddress().address)) {
                StaticUtil.INSTANCE.setTitle(bdLocation.getAddress().address);
                StaticUtil.INSTANCE.setContent(bdLocation.getAddress().address);
                StaticUtil.INSTANCE.setCurrentAddress(bdLocation.getAddress().address);

            }
            if (bdLocation.getPoiList() != null && bdLocation.getPoiList().size() > 0) {
                StaticUtil.INSTANCE.setMCurrentPoi(bdLocation.getPoiList().get(0).getName());

            }

            Log.e("onLocationChanged",bdLocation.getLatitude()+","+bdLocation.getLongitude());

            //导航状态
            if (StaticUtil.INSTANCE.isNavigation() == 1) {
                // The first fix in navigation only sets the anchor and returns, with no broadcast
                // and no EventBus post. The anchor comes from the saved "statlatlng" string when
                // it holds a comma, e.g. "30.5,114.3" becomes LatLng(30.5, 114.3). Otherwise, or
                // if parsing fails, the current fix is used.
                if (templatLng == null) {
                    try {
                        String statlatlng = SharePrefUtil.getString(GaoDeLocationService.this, "statlatlng", "");
                        if (statlatlng.contains(",")) {
                            templatLng = new com.baidu.mapapi.model.LatLng(Double.parseDouble(statlatlng.split(",")[0]), Double.parseDouble(statlatlng.split(",")[1]));
                        } else {
                            templatLng = new com.baidu.mapapi.model.LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                        }
                    } catch (Exception e) {
                        templatLng = new com.baidu.mapapi.model.LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                    }
                    return;
                }
                latLng = new com.baidu.mapapi.model.LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());

                double distance = MapUtil.INSTANCE.getDistance(templatLng, latLng);
                // Gaps of 150 or less are ignored and the anchor stays where it is, so jitter
                // never accumulates. Example: a fix 100 from the anchor adds nothing; a later fix
                // 200 from the same anchor adds 200 and becomes the new anchor.
                if (distance > 150) {
                    totalKilometre = totalKilometre + MapUtil.INSTANCE.getDistance(templatLng, latLng);
                    templatLng = latLng;
                }
                //保留2位小数
                DecimalFormat decimalFormat = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
                // Rounded to 2 decimals on every fix, e.g. 1234.5678 becomes 1234.57. Rounding
                // goes through the formatted string, so its separator is a dot whatever the locale.
                totalKilometre = Double.parseDouble(decimalFormat.format(totalKilometre));

                Log.e("onLocationChanged", distance + "-----");
                Log.e("onLocationChanged", totalKilometre + "+++++++");

                // The action string comes from StaticUtil.getServiceBroadcast().
                if (intent == null)
                    intent = new Intent(StaticUtil.INSTANCE.getServiceBroadcast());
                // customKilometre is added only in the broadcast value and is never stored into
                // totalKilometre.
                intent.putExtra("totalKilometre", totalKilometre + customKilometre);
                intent.putExtra("location", bdLocation);
                sendBroadcast(intent);


            } else if (StaticUtil.INSTANCE.isNavigation() == 2) {
                totalKilometre = 0;
                templatLng = null;
                StaticUtil.INSTANCE.setNavigation(0);
                SharePrefUtil.saveString(GaoDeLocationService.this, "statlatlng", "");
            }

            // Reached for idle fixes (flag 0), reset fixes and counted navigation fixes alike;
            // only the anchor-setting fix returns before this.
            EventBus.getDefault().post(bdLocation);
            }
        }

        /**
         * Returned by onBind so a bound caller can call startLocation or stopLocation directly on
         * the running service.
         */
        public class Binder extends android.os.Binder {
                public GaoDeLocationService getService() {
                        return GaoDeLocationService.this;
                    }
            }

    }
