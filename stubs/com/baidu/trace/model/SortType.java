/*
 * Stand-in for the Baidu Trace SDK's com.baidu.trace.model.SortType: order of returned track points
 * (asc = oldest first).
 */
package com.baidu.trace.model;

public enum SortType {
    asc, desc
}
