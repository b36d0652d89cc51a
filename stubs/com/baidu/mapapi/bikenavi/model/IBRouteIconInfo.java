/*
 * Stand-in for the Baidu cycling-navigation SDK's com.baidu.mapapi.bikenavi.model.IBRouteIconInfo:
 * a guidance icon and its name (the stand-in engine sends none).
 */
package com.baidu.mapapi.bikenavi.model;

import android.graphics.drawable.Drawable;

public interface IBRouteIconInfo {
    Drawable getIconDrawable();

    String getIconName();
}
