/*
 * Stand-in for the Baidu cycling-navigation SDK's com.baidu.mapapi.bikenavi.model.BikeNaviDisplayOption:
 * which parts the guidance view shows.
 */
package com.baidu.mapapi.bikenavi.model;

/**
 * Flags are stored only; the real SDK hides those guidance-view parts.
 */
public class BikeNaviDisplayOption {
    private boolean showLocationImage = true;
    private boolean showTopGuideLayout = true;
    private boolean showSpeedLayout = true;

    public BikeNaviDisplayOption showLocationImage_2(boolean show) {
        showLocationImage = show;
        return this;
    }

    public BikeNaviDisplayOption showTopGuideLayout_2(boolean show) {
        showTopGuideLayout = show;
        return this;
    }

    public BikeNaviDisplayOption showSpeedLayout_2(boolean show) {
        showSpeedLayout = show;
        return this;
    }
}
