/*
 * Stand-in for the Baidu Location SDK's com.baidu.location.LocationClient (not served; the real one
 * asks the device and Baidu's servers). The device position is kept here, once for the process:
 *   - it starts at the position in the system properties trip.lat / trip.lon (degrees, bd09ll),
 *     with trip.province, trip.city, trip.address and trip.poi for its address; by default the
 *     centre of Beijing (39.907851, 116.404844);
 *   - a test moves it with LocationClient.feed(BDLocation) or LocationClient.feed(lat, lon).
 * A started client hands the current position to its registered listeners on the main thread: once
 * on start(), again every scan span (LocationClientOption.setScanSpan, when 1000 ms or more) while
 * started, and at once on every feed.
 *
 * Test-facing: feed(BDLocation), feed(double, double), getCurrentFix().
 * Used by the other stand-ins: getCurrentFix() (place search), observe/unobserve (trace gathering).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<LocationClient> started = new CopyOnWriteArrayList<>();
    private static final List<BDAbstractLocationListener> observers = new CopyOnWriteArrayList<>();
    private static BDLocation current;
    private static boolean agreePrivacy;

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Runnable repeat = new Runnable() {
        @Override
        public void run() {
            deliver(getCurrentFix());
            scheduleRepeat();
        }
    };

    /**
     * This stub never throws, even before setAgreePrivacy(true) has been called. Baidu's
     * LocationClient throws in that case.
     */
    public LocationClient(Context context) throws Exception {
        this.context = context;
    }

    /**
     * The flag is stored but never checked by this stub.
     */
    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public void start() {
        if (isStarted()) return;
        started.add(this);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!isStarted()) return;
                deliver(getCurrentFix());
                scheduleRepeat();
            }
        });
    }

    public void stop() {
        started.remove(this);
        handler.removeCallbacks(repeat);
    }

    public boolean isStarted() {
        return started.contains(this);
    }

    private void scheduleRepeat() {
        handler.removeCallbacks(repeat);
        if (isStarted() && option.getScanSpan() >= 1000) {
            handler.postDelayed(repeat, option.getScanSpan());
        }
    }

    private void deliver(BDLocation fix) {
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(new BDLocation(fix));
        }
    }

    /** The device's position now. */
    public static synchronized BDLocation getCurrentFix() {
        if (current == null) {
            double lat = Double.parseDouble(System.getProperty("trip.lat", "39.907851"));
            double lon = Double.parseDouble(System.getProperty("trip.lon", "116.404844"));
            String province = System.getProperty("trip.province", "北京市");
            String city = System.getProperty("trip.city", "北京市");
            String address = System.getProperty("trip.address", "北京市东城区东长安街");
            String poi = System.getProperty("trip.poi", "天安门广场");
            current = fix(lat, lon, province, city, address, poi);
        }
        return new BDLocation(current);
    }

    /** Test-facing: the device is now at {@code location}; started clients and observers hear of it at once. */
    public static void feed(BDLocation location) {
        final BDLocation fix = new BDLocation(location);
        synchronized (LocationClient.class) {
            current = fix;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (LocationClient client : started) {
                    client.deliver(fix);
                    client.scheduleRepeat();
                }
                for (BDAbstractLocationListener observer : observers) {
                    observer.onReceiveLocation(new BDLocation(fix));
                }
            }
        });
    }

    /** Test-facing: the device has moved to (lat, lon) in the same province and city; the address names the point. */
    public static void feed(double lat, double lon) {
        BDLocation before = getCurrentFix();
        String place = String.format(Locale.US, "%s(%.5f,%.5f)", before.getCity() == null ? "" : before.getCity(), lat, lon);
        feed(fix(lat, lon, before.getProvince(), before.getCity(), place, place));
    }

    /** For the trace stand-in: hears every position the device is fed, whether or not a client is started. */
    public static void observe(BDAbstractLocationListener observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public static void unobserve(BDAbstractLocationListener observer) {
        observers.remove(observer);
    }

    private static BDLocation fix(double lat, double lon, String province, String city, String address, String poi) {
        BDLocation location = new BDLocation();
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setRadius(10f);
        location.setDirection(0f);
        location.setLocType(BDLocation.TypeGpsLocation);
        location.setAddr(new Address.Builder().province(province).city(city).address(address).build());
        List<Poi> pois = new ArrayList<>();
        if (poi != null && !poi.isEmpty()) pois.add(new Poi("0", 1.0, poi));
        location.setPoiList(Collections.unmodifiableList(pois));
        return location;
    }
}
