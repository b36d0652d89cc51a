/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.core.PoiInfo: one place in a place-search
 * answer (public fields, as the app reads them).
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
