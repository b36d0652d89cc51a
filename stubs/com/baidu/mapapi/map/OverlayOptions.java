/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.map.OverlayOptions: the options an overlay is
 * made from when the app adds it to a BaiduMap.
 */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay();
}
