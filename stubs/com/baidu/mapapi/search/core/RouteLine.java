/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.core.RouteLine: one planned route, with its
 * length (metres), ends and steps.
 */
package com.baidu.mapapi.search.core;

import java.util.List;

public class RouteLine<T extends RouteStep> {
    protected int distance;
    protected RouteNode starting;
    protected RouteNode terminal;
    protected List<T> allStep;

    public int getDistance() {
        return distance;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public List<T> getAllStep() {
        return allStep;
    }
}
