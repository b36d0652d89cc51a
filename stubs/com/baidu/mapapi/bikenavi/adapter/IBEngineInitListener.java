/*
 * Stand-in for the Baidu cycling-navigation SDK's com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener:
 * told when the navigation engine is ready.
 */
package com.baidu.mapapi.bikenavi.adapter;

public interface IBEngineInitListener {
    void engineInitSuccess();

    void engineInitFail();
}
