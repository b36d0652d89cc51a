/*
 * Stand-in for the Baidu Navigation SDK's com.baidu.navisdk.adapter.IBNMapManager: puts the
 * navigation map into a container.
 */
package com.baidu.navisdk.adapter;

import android.widget.FrameLayout;

public interface IBNMapManager {
    void attach(FrameLayout container);
}
