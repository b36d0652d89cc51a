/*
 * Stand-in for the Baidu cycling-navigation SDK's com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener:
 * told how route planning went.
 */
package com.baidu.mapapi.bikenavi.adapter;

import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;

public interface IBRoutePlanListener {
    void onRoutePlanStart();

    void onRoutePlanSuccess();

    void onRoutePlanFail(BikeRoutePlanError error);
}
