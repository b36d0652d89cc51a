/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.BikingRouteResult: the answer to a
 * cycling route request (no lines when it could not be planned).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class BikingRouteResult extends SearchResult {
    private List<BikingRouteLine> routeLines;

    BikingRouteResult(List<BikingRouteLine> routeLines) {
        this.routeLines = routeLines;
        if (routeLines == null) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public List<BikingRouteLine> getRouteLines() {
        return routeLines;
    }
}
