/*
 * Stand-in for the Baidu Navigation SDK's com.baidu.navisdk.adapter.IBNRouteResultManager: the
 * planned route's state, released with onDestroy.
 */
package com.baidu.navisdk.adapter;

public interface IBNRouteResultManager {
    void onDestroy();
}
