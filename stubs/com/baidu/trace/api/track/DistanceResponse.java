/*
 * Stand-in for the Baidu Trace SDK's com.baidu.trace.api.track.DistanceResponse: how far an entity
 * went (metres) between the requested times (status 0 = success).
 */
package com.baidu.trace.api.track;

public class DistanceResponse {
    private final int status;
    private final double distance;

    public DistanceResponse(int status, double distance) {
        this.status = status;
        this.distance = distance;
    }

    public int getStatus() {
        return status;
    }

    public double getDistance() {
        return distance;
    }
}
