/*
 * Stand-in for the Baidu Map SDK's com.baidu.mapapi.search.route.TransitRouteResult: named by the app's route
 * listener; the app never asks for this kind of route, so none is ever made.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
