/*
 * Stand-in for the Baidu Trace SDK's com.baidu.trace.api.track.OnTrackListener: where track queries
 * are answered; the app overrides what it needs.
 */
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    public void onDistanceCallback(DistanceResponse response) {
    }

    public void onLatestPointCallback(LatestPointResponse response) {
    }
}
