/*
 * Stand-in for the Baidu walking/cycling-navigation SDK's com.baidu.mapapi.walknavi.model.RouteGuideKind:
 * the kind of a guidance turn (named by the app's listener; none is sent).
 */
package com.baidu.mapapi.walknavi.model;

public enum RouteGuideKind {
    NL_Maneuver_Kind_Invalid, NL_Maneuver_Kind_Front, NL_Maneuver_Kind_Left, NL_Maneuver_Kind_Right
}
