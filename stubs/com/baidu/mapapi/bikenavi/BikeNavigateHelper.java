/*
 * Stand-in for the Baidu cycling-navigation SDK's com.baidu.mapapi.bikenavi.BikeNavigateHelper (not
 * served; the real engine is native). The engine is ready as soon as it is asked for; a route plan
 * succeeds when it has both ends and fails with PARAM_ERROR otherwise; answers come on the main
 * thread. The guidance view is a plain empty view and no guidance events are sent.
 */
package com.baidu.mapapi.bikenavi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.adapter.IBTTSPlayer;
import com.baidu.mapapi.bikenavi.model.BikeNaviDisplayOption;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;

public class BikeNavigateHelper {
    private static BikeNavigateHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean engineReady;
    private BikeNaviLaunchParam plannedRoute;
    private BikeNaviDisplayOption displayOption;
    private IBTTSPlayer ttsPlayer;
    private IBRouteGuidanceListener guidanceListener;
    private boolean navigating;

    private BikeNavigateHelper() {
    }

    public static synchronized BikeNavigateHelper getInstance() {
        if (instance == null) instance = new BikeNavigateHelper();
        return instance;
    }

    /**
     * Marks the engine ready at once and reports success on the main thread; engineInitFail is
     * never called, unlike the real SDK, whose native engine can fail.
     */
    public void initNaviEngine(Activity activity, final IBEngineInitListener listener) {
        engineReady = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.engineInitSuccess();
            }
        });
    }

    public void routePlanWithParams(final BikeNaviLaunchParam param, final IBRoutePlanListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                listener.onRoutePlanStart();
                if (!engineReady) {
                    listener.onRoutePlanFail(BikeRoutePlanError.ENGINE_INIT_FAIL);
                } else if (param == null || param.getStartPt() == null || param.getEndPt() == null) {
                    listener.onRoutePlanFail(BikeRoutePlanError.PARAM_ERROR);
                } else {
                    plannedRoute = param;
                    listener.onRoutePlanSuccess();
                }
            }
        });
    }

    public void setBikeNaviDisplayOption(BikeNaviDisplayOption option) {
        displayOption = option;
    }

    /**
     * Gives an empty FrameLayout, whereas the real SDK gives its guidance map view.
     */
    public View onCreate(Activity activity) {
        return new FrameLayout(activity);
    }

    /**
     * Stored only; nothing here asks it to speak, while the real SDK voices guidance through it.
     */
    public void setTTsPlayer(IBTTSPlayer player) {
        ttsPlayer = player;
    }

    public boolean startBikeNavi(Activity activity) {
        navigating = plannedRoute != null;
        return navigating;
    }

    public void setRouteGuidanceListener(Activity activity, IBRouteGuidanceListener listener) {
        guidanceListener = listener;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void quit() {
        navigating = false;
        plannedRoute = null;
        guidanceListener = null;
        ttsPlayer = null;
    }
}
