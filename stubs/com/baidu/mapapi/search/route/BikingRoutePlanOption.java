/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.BikingRoutePlanOption: the two ends
 * of a cycling route request.
 */
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public BikingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }
}
