/*
 * Stand-in for the Baidu cycling-navigation SDK's com.baidu.mapapi.bikenavi.model.BikeRoutePlanError:
 * why a cycling route could not be planned.
 */
package com.baidu.mapapi.bikenavi.model;

public enum BikeRoutePlanError {
    PARAM_ERROR, ENGINE_INIT_FAIL
}
