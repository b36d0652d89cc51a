/*
 * Stand-in for the Baidu Trace SDK's com.baidu.trace.api.track.HistoryTrackRequest: which entity's
 * points to return, between which times (seconds since 1970), as a DistanceRequest names them, and
 * which page (from 1) of which size.
 */
package com.baidu.trace.api.track;

public class HistoryTrackRequest extends DistanceRequest {
    private int pageIndex = 1;
    private int pageSize = 100;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
