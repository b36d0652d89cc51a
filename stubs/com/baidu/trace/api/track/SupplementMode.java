/*
 * Stand-in for the Baidu Trace SDK's com.baidu.trace.api.track.SupplementMode: how gaps in a track
 * are filled (kept as set; the stand-in service fills none).
 */
package com.baidu.trace.api.track;

public enum SupplementMode {
    no_supplement, straight, driving, riding, walking
}
