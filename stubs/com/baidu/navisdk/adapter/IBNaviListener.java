/*
 * Stand-in for the Baidu Navigation SDK's com.baidu.navisdk.adapter.IBNaviListener: the app uses its
 * DayNightMode values.
 */
package com.baidu.navisdk.adapter;

public interface IBNaviListener {
    enum DayNightMode {
        DAY, NIGHT
    }
}
