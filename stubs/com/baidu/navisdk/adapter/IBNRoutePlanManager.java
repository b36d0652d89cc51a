/*
 * Stand-in for the Baidu Navigation SDK's com.baidu.navisdk.adapter.IBNRoutePlanManager: plans a
 * navigation route and reports to a Handler with the message codes below.
 */
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {
    int MSG_NAVI_ROUTE_PLAN_START = 1000;
    int MSG_NAVI_ROUTE_PLAN_SUCCESS = 1002;
    int MSG_NAVI_ROUTE_PLAN_FAILED = 1003;
    int MSG_NAVI_ROUTE_PLAN_TO_NAVI = 8000;

    void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle bundle, Handler handler);
}
