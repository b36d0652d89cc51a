/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.poi.PoiSearch (not served; the real one
 * asks Baidu's servers). A nearby search is answered on the main thread from the request itself: one
 * place for each keyword (keywords split at commas), spread round the requested centre inside the
 * radius, named after its keyword and where it lies from the centre; the city is the device's city
 * (LocationClient). Every place fits on page 0; later pages are empty.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || option.keyword == null) return false;
        List<String> keywords = new ArrayList<>();
        for (String keyword : option.keyword.split("[,，]")) {
            if (!keyword.trim().isEmpty()) keywords.add(keyword.trim());
        }
        String city = LocationClient.getCurrentFix().getCity();
        int capacity = Math.max(1, option.pageCapacity);
        int total = keywords.size();
        List<PoiInfo> page = new ArrayList<>();
        for (int i = option.pageNum * capacity; i < total && i < (option.pageNum + 1) * capacity; i++) {
            double bearing = 360.0 * i / total;
            double metres = option.radius * (i + 1.0) / (total + 1.0);
            String where = DistanceUtil.direction(bearing) + (int) Math.round(metres) + "米";
            PoiInfo info = new PoiInfo();
            info.name = keywords.get(i) + "(" + where + ")";
            info.address = (city == null ? "" : city) + where;
            info.city = city;
            info.location = DistanceUtil.offset(option.location, metres, bearing);
            page.add(info);
        }
        final PoiResult result = new PoiResult(page.isEmpty() ? null : page);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(result);
            }
        });
        return true;
    }
}
