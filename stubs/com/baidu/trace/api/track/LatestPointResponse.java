/*
 * Stand-in for the Baidu Trace SDK's com.baidu.trace.api.track.LatestPointResponse: named by the
 * app's track listener; the app never asks for the latest point, so none is made.
 */
package com.baidu.trace.api.track;

public class LatestPointResponse {
}
