/*
 * Stand-in for the Baidu Navigation SDK's com.baidu.navisdk.adapter.BaiduNaviManagerFactory (not
 * served; the real engine is native). Hands out the managers the app uses:
 *   - the engine initialises at once (initStart, then initSuccess, on the main thread);
 *   - route planning answers the app's Handler with MSG_NAVI_ROUTE_PLAN_START (1000), then
 *     MSG_NAVI_ROUTE_PLAN_SUCCESS (1002) and MSG_NAVI_ROUTE_PLAN_TO_NAVI (8000) when it has a start
 *     and an end, or MSG_NAVI_ROUTE_PLAN_FAILED (1003) when it has fewer than two points;
 *   - cruise mode is never running; the navigation map and guidance view are plain empty views;
 *     voice prompts are never played, so the TTS listener and handler are only kept.
 */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.navisdk.adapter.struct.BNGuideConfig;

import java.util.ArrayList;
import java.util.List;

public class BaiduNaviManagerFactory {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final IBaiduNaviManager naviManager = new IBaiduNaviManager() {
        private boolean inited;

        @Override
        public boolean isInited() {
            return inited;
        }

        // Context, storage path and folder name are ignored, and initFailed is never called,
        // whereas the real SDK can report initFailed. isInited stays false until the posted task
        // runs on the main thread.
        @Override
        public void init(Context context, String sdcardRootPath, String appFolderName, final INaviInitListener listener) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    inited = true;
                    if (listener == null) return;
                    listener.initStart();
                    listener.initSuccess();
                }
            });
        }
    };

    private static final IBNCruiserManager cruiserManager = new IBNCruiserManager() {
        @Override
        public boolean isCruiserStarted() {
            return false;
        }

        @Override
        public void stopCruise() {
        }
    };

    private static final IBNRoutePlanManager routePlanManager = new IBNRoutePlanManager() {
        @Override
        public void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle bundle, Handler handler) {
            if (handler == null) return;
            final List<BNRoutePlanNode> plan = nodes == null ? new ArrayList<BNRoutePlanNode>() : new ArrayList<>(nodes);
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_START);
            // Any two nodes succeed, even two at the same point. Only a list of fewer than two, a
            // null list among them, fails.
            if (plan.size() < 2) {
                handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_FAILED);
                return;
            }
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS);
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_TO_NAVI);
        }
    };

    private static final IBNMapManager mapManager = new IBNMapManager() {
        @Override
        public void attach(FrameLayout container) {
            if (container == null) return;
            container.removeAllViews();
            container.addView(new View(container.getContext()));
        }
    };

    private static final IBNRouteResultManager routeResultManager = new IBNRouteResultManager() {
        @Override
        public void onDestroy() {
        }
    };

    private static final IBNRouteGuideManager routeGuideManager = new IBNRouteGuideManager() {
        @Override
        public View onCreate(Activity activity, BNGuideConfig config) {
            return new FrameLayout(activity);
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy(boolean isQuit) {
        }

        // Does nothing, so a back press never ends guidance here, unlike the real guide manager.
        @Override
        public void onBackPressed(boolean isFromUser, boolean showDialog) {
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return false;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    };

    private static final IBNTTSManager ttsManager = new IBNTTSManager() {
        private IOnTTSPlayStateChangedListener listener;
        private Handler handler;

        @Override
        public void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener) {
            this.listener = listener;
        }

        @Override
        public void setOnTTSStateChangedHandler(Handler handler) {
            this.handler = handler;
        }
    };

    public static IBaiduNaviManager getBaiduNaviManager() {
        return naviManager;
    }

    public static IBNCruiserManager getCruiserManager() {
        return cruiserManager;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return routePlanManager;
    }

    public static IBNMapManager getMapManager() {
        return mapManager;
    }

    public static IBNRouteResultManager getRouteResultManager() {
        return routeResultManager;
    }

    public static IBNRouteGuideManager getRouteGuideManager() {
        return routeGuideManager;
    }

    public static IBNTTSManager getTTSManager() {
        return ttsManager;
    }
}
