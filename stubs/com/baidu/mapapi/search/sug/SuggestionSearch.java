/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.sug.SuggestionSearch (not served; the real
 * one asks Baidu's servers). A request is answered on the main thread from the request itself: one
 * suggestion named by the typed words, in the requested city (the device's city when none is
 * given), at a point 1 to 10 km from the device's position whose distance and bearing follow from
 * the city and the words, so the same words always lead to the same place. Blank words get no
 * suggestions.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) return false;
        String keyword = option.keyword.trim();
        BDLocation device = LocationClient.getCurrentFix();
        String city = option.city == null || option.city.trim().isEmpty() ? device.getCity() : option.city.trim();
        List<SuggestionResult.SuggestionInfo> list = null;
        if (!keyword.isEmpty()) {
            int hash = (city + "|" + keyword).hashCode() & 0x7fffffff;
            double metres = 1000 + hash % 9000;
            double bearing = (hash / 9000) % 360;
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = keyword;
            info.city = city;
            info.pt = DistanceUtil.offset(new LatLng(device.getLatitude(), device.getLongitude()), metres, bearing);
            info.tag = String.format(Locale.US, "%s %s%.1f公里", city == null ? "" : city,
                    DistanceUtil.direction(bearing), metres / 1000);
            list = new ArrayList<>();
            list.add(info);
        }
        final SuggestionResult result = new SuggestionResult(list);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }
}
