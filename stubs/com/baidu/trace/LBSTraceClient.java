/*
 * Stand-in for the Baidu Trace SDK's com.baidu.trace.LBSTraceClient (not served; the real one gathers
 * positions on the device and stores them on Baidu's servers). The stored tracks live here, for the
 * process, one point list per entity name:
 *   - starting a trace always succeeds; while gathering for an entity, the device's position is
 *     recorded once when gathering starts and then on every position the device is fed
 *     (LocationClient.feed), until stopGather;
 *   - a test may also add points itself with LBSTraceClient.feed(entityName, lat, lon, locTime).
 * Queries are answered on the main thread from the stored points of the entity whose record time
 * lies in [startTime, endTime]: the history query pages them (pageIndex from 1, pageSize), the
 * distance query adds up the great-circle (haversine) distances between consecutive points, in
 * metres. Processing options are kept but not applied.
 *
 * Test-facing: feed(String, double, double, long).
 */
package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.trace.api.track.DistanceRequest;
import com.baidu.trace.api.track.DistanceResponse;
import com.baidu.trace.api.track.HistoryTrackRequest;
import com.baidu.trace.api.track.HistoryTrackResponse;
import com.baidu.trace.api.track.OnTrackListener;
import com.baidu.trace.api.track.TrackPoint;
import com.baidu.trace.model.OnTraceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LBSTraceClient {
    private static final Map<String, List<TrackPoint>> tracks = new HashMap<>();
    private static boolean agreePrivacy;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private Trace trace;
    private int gatherInterval;
    private int packInterval;
    private final BDAbstractLocationListener gatherer = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (trace != null) record(trace.getEntityName(), location);
        }
    };

    public LBSTraceClient(Context context) {
        this.context = context;
    }

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    /**
     * Both values are kept but never read. Here points come from LocationClient.feed, whereas the
     * real client locates every gatherInterval seconds and uploads every packInterval seconds.
     */
    public void setInterval(int gatherInterval, int packInterval) {
        this.gatherInterval = gatherInterval;
        this.packInterval = packInterval;
    }

    public void startTrace(Trace trace, final OnTraceListener listener) {
        this.trace = trace;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onBindServiceCallback(0, "成功");
                listener.onStartTraceCallback(0, "成功");
            }
        });
    }

    public void startGather(final OnTraceListener listener) {
        final boolean started = trace != null;
        if (started) {
            record(trace.getEntityName(), LocationClient.getCurrentFix());
            LocationClient.observe(gatherer);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStartGatherCallback(started ? 0 : 12002, started ? "成功" : "未开启服务");
            }
        });
    }

    public void stopGather(final OnTraceListener listener) {
        LocationClient.unobserve(gatherer);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onStopGatherCallback(0, "成功");
            }
        });
    }

    public void queryHistoryTrack(final HistoryTrackRequest request, final OnTrackListener listener) {
        if (request == null) return;
        List<TrackPoint> points = pointsBetween(request.getEntityName(), request.getStartTime(), request.getEndTime());
        int size = Math.max(1, request.getPageSize());
        int from = Math.max(0, (request.getPageIndex() - 1) * size);
        List<TrackPoint> page = new ArrayList<>();
        for (int i = from; i < points.size() && i < from + size; i++) {
            page.add(points.get(i));
        }
        final HistoryTrackResponse response = new HistoryTrackResponse(0, points.size(), page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onHistoryTrackCallback(response);
            }
        });
    }

    public void queryDistance(final DistanceRequest request, final OnTrackListener listener) {
        if (request == null) return;
        List<TrackPoint> points = pointsBetween(request.getEntityName(), request.getStartTime(), request.getEndTime());
        double distance = 0;
        for (int i = 1; i < points.size(); i++) {
            distance += DistanceUtil.getDistance(points.get(i - 1).getLocation(), points.get(i).getLocation());
        }
        final DistanceResponse response = new DistanceResponse(0, distance);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onDistanceCallback(response);
            }
        });
    }

    /** Test-facing: adds a recorded point to the entity's track (locTime in seconds since 1970). */
    public static synchronized void feed(String entityName, double lat, double lon, long locTime) {
        List<TrackPoint> points = tracks.get(entityName);
        if (points == null) {
            points = new ArrayList<>();
            tracks.put(entityName, points);
        }
        points.add(new TrackPoint(new LatLng(lat, lon), locTime));
    }

    private static void record(String entityName, BDLocation location) {
        if (entityName == null || location == null) return;
        feed(entityName, location.getLatitude(), location.getLongitude(), System.currentTimeMillis() / 1000);
    }

    private static synchronized List<TrackPoint> pointsBetween(String entityName, long startTime, long endTime) {
        List<TrackPoint> result = new ArrayList<>();
        List<TrackPoint> points = tracks.get(entityName);
        if (points == null) return result;
        for (TrackPoint point : points) {
            if (point.getLocTime() >= startTime && point.getLocTime() <= endTime) result.add(point);
        }
        return result;
    }
}
