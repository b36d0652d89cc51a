/*
 * Stand-in for the Baidu cycling-navigation SDK's com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo:
 * named by the app's guidance listener; the stand-in engine sends none.
 */
package com.baidu.mapapi.bikenavi.model;

public class BikeRouteDetailInfo {
}
