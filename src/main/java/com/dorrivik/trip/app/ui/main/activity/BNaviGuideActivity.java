/*
 * Hosts a Baidu bike-navigation session as a whole activity. onCreate does the following in order:
 * it configures the display options, lets BikeNavigateHelper build the guidance view, installs a
 * TTS player, starts navigation and registers a route-guidance listener. The activity's pause,
 * resume and destroy are forwarded to the same helper singleton. Every guidance callback only
 * writes a log line, so no navigation event changes this activity's state.
 */
package com.dorrivik.trip.app.ui.main.activity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBRouteGuidanceListener;
import com.baidu.mapapi.bikenavi.adapter.IBTTSPlayer;
import com.baidu.mapapi.bikenavi.model.BikeNaviDisplayOption;
import com.baidu.mapapi.bikenavi.model.BikeRouteDetailInfo;
import com.baidu.mapapi.bikenavi.model.IBRouteIconInfo;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;

public class BNaviGuideActivity extends Activity {
    /**
     * Taken from BikeNavigateHelper.getInstance() at the start of onCreate and used by every
     * lifecycle method below.
     */
    BikeNavigateHelper mNaviHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mNaviHelper = BikeNavigateHelper.getInstance();
        // The options are handed to the helper before mNaviHelper.onCreate builds the guidance
        // view.
        BikeNaviDisplayOption calculateBikeRouteOption = new BikeNaviDisplayOption()
                /**
                 * 是否显示诱导图标
                 */
                .showLocationImage_2(true)
                /**
                 * 是否显示顶部Guide栏主要诱导区
                 */
                .showTopGuideLayout_2(true)
                .showSpeedLayout_2(true);
        mNaviHelper.setBikeNaviDisplayOption(calculateBikeRouteOption);
        View view = mNaviHelper.onCreate(this);
        // onCreate may return null, and the content view is set only when a view comes back.
        if (view != null) {
            setContentView(view);
        }
        // This player voices nothing and returns 0 for every text, so the activity itself speaks
        // no guidance prompts.
        mNaviHelper.setTTsPlayer(new IBTTSPlayer() {
            @Override
            public int playTTSText(String s, boolean b) {
                return 0;
            }
        });
        // Navigation starts only after the view has been built and the TTS player installed; the
        // guidance listener is registered immediately after the start.
        mNaviHelper.startBikeNavi(this);
        mNaviHelper.setRouteGuidanceListener(this, new IBRouteGuidanceListener() {
            @Override
            public void onRouteGuideIconUpdate(Drawable drawable) {
                Log.e("TAG", "-----onRouteGuideIconUpdate------");
            }
            @Override
            public void onRouteGuideIconInfoUpdate(IBRouteIconInfo iconInfo) {
                // The icon's drawable and name are logged only when info is non-null, while the
                // marker line below is logged in every case.
                if(iconInfo != null){
                    Log.e("TAG", "GuideIconObjectUpdate onRoadGuideTextUpdate " +
                            "  Drawable=: " + iconInfo.getIconDrawable() + " Name=: " + iconInfo.getIconName());
                }
                Log.e("TAG", "-----onRouteGuideIconInfoUpdate------");
            }
            @Override
            public void onRemainDistanceUpdate(CharSequence charSequence) {
                Log.e("TAG", "-----onRemainDistanceUpdate------");
            }
            @Override
            public void onRemainTimeUpdate(CharSequence charSequence) {
                Log.e("TAG", "-----onRemainTimeUpdate------");
            }
            @Override
            public void onRoadGuideTextUpdate(CharSequence charSequence, CharSequence charSequence1) {
                Log.e("TAG", "-----onRoadGuideTextUpdate------");
            }
            @Override
            public void onRouteGuideKind(RouteGuideKind routeGuideKind) {
                Log.e("TAG", "-----onRouteGuideKind------");
            }
            /**
             *  GPS状态变化时的回调
             * @param s 描述
             * @param drawable 图标
             */
            @Override
            public void onGpsStatusChange(CharSequence s, Drawable drawable) {
                Log.e("TAG", "-----onGpsStatusChange------");
            }
            @Override
            public void onRouteFarAway(CharSequence s, Drawable drawable) {
                Log.e("TAG", "-----onRouteFarAway------");
            }
            @Override
            public void onRoutePlanYawing(CharSequence s, Drawable drawable) {
                Log.e("TAG", "-----onRoutePlanYawing------");
            }
            @Override
            public void onReRouteComplete() {
                Log.e("TAG", "-----onReRouteComplete------");
            }
            @Override
            public void onArriveDest() {
                Log.e("TAG", "-----onArriveDest------");
            }
            @Override
            public void onVibrate() {
                Log.e("TAG", "-----onVibrate------");
            }
            @Override
            public void onGetRouteDetailInfo(BikeRouteDetailInfo routeDetailInfo) {
                Log.e("TAG", "-----onGetRouteDetailInfo------");

            }
        });

    }
    @Override
    protected void onDestroy() {
        // The helper session is ended with quit once the activity is destroyed; the null check
        // guards against onCreate having failed before assignment.
        super.onDestroy();
        if (mNaviHelper != null) {
            mNaviHelper.quit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are passed through so the helper follows the activity's foreground
        // state.
        if (mNaviHelper != null) {
            mNaviHelper.resume();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNaviHelper != null) {
            mNaviHelper.pause();
        }
    }
}
