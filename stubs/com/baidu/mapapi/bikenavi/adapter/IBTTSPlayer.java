/*
 * Stand-in for the Baidu cycling-navigation SDK's com.baidu.mapapi.bikenavi.adapter.IBTTSPlayer: the
 * app's speaker for guidance text.
 */
package com.baidu.mapapi.bikenavi.adapter;

public interface IBTTSPlayer {
    int playTTSText(String text, boolean preempt);
}
