/*
 * Hosts a Baidu turn-by-turn route-guidance screen built by IBNRouteGuideManager. onCreate first
 * prepares the window to draw under the status bar. It then passes the launching intent's extras,
 * plus a full-screen flag, to the manager, which returns the guidance view. Lifecycle events, the
 * back press, key presses, configuration changes, permission results and activity results are all
 * forwarded to the manager. TTS state callbacks are registered in onCreate and removed in
 * onDestroy, after which the manager field is set to null.
 */
package com.dorrivik.trip.app.ui.main.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.baidu.navisdk.adapter.IBNRouteGuideManager;
import com.baidu.navisdk.adapter.IBNTTSManager;
import com.baidu.navisdk.adapter.IBNaviListener;
import com.baidu.navisdk.adapter.struct.BNGuideConfig;

public class DemoGuideActivity extends FragmentActivity {

    View view;

    private static final String TAG = DemoGuideActivity.class.getName();

    /**
     * 导航引擎，提供导航信息等相关功能
     */
    private IBNRouteGuideManager mRouteGuideManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any content view is set, so its window flags already apply when the guidance
        // view is attached; it returns false below Lollipop.
        final boolean isSupportFullScreen = this.supportFullScreen();

        Bundle bundle = getIntent().getExtras();
        View guidanceView = null;
        // A new bundle gets a copy of the extras, so a launch with no extras still receives the
        // full-screen flag.
        Bundle targetBundle = new Bundle();
        if(bundle != null){
            targetBundle.putAll(bundle);
        }
        targetBundle.putBoolean("is_support_full_screen",isSupportFullScreen);
        mRouteGuideManager = BaiduNaviManagerFactory.getRouteGuideManager();
        BNGuideConfig guideConfig = new BNGuideConfig.Builder().params(targetBundle).build();
        guidanceView = mRouteGuideManager.onCreate(this,guideConfig);
        view = guidanceView;
        // If the manager returns no view, the content view is left unset.
        if (null != guidanceView) {
            setContentView(guidanceView);
        }

        this.initTTSListener();
    }

    /**
     * 手动导航相关的TTS回调
     */
    private void initTTSListener() {
        // The listener and the main-looper handler both only log, and unInitTTSListener replaces
        // both with null.
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(new IBNTTSManager.IOnTTSPlayStateChangedListener() {
            @Override
            public void onPlayStart() {
                Log.e("BNSDKDemo", "ttsCallback.onPlayStart");
            }

            @Override
            public void onPlayEnd(String speechId) {
                Log.e("BNSDKDemo", "ttsCallback.onPlayEnd");
            }

            @Override
            public void onPlayError(int code, String message) {
                Log.e("BNSDKDemo", "ttsCallback.onPlayError");
            }

        });
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Log.e("BNSDKDemo", "ttsHandler.msg.what=" + msg.what);
            }
        });
    }

    /**
     * 取消 手动导航相关的TTS回调
     */
    private void unInitTTSListener() {
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedListener(null);
        BaiduNaviManagerFactory.getTTSManager().setOnTTSStateChangedHandler(null);
    }


    @Override
    protected void onStart() {
        super.onStart();
        mRouteGuideManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 诱导期间保持屏幕高亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mRouteGuideManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mRouteGuideManager.onPause();
        // Clearing the flag here pairs with adding it in onResume, so the screen may turn off
        // whenever the activity is not in the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mRouteGuideManager.onStop();
    }

    @Override
    protected void onDestroy() {
        // The manager is destroyed first, then the TTS callbacks are removed, and finally the
        // field is dropped.
        super.onDestroy();
        mRouteGuideManager.onDestroy(false);
        this.unInitTTSListener();
        mRouteGuideManager = null;
    }

    /**
     * super.onBackPressed is not called, so leaving this screen is handled entirely by the
     * manager.
     */
    @Override
    public void onBackPressed() {
        mRouteGuideManager.onBackPressed(false, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mRouteGuideManager.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The manager gets the key first, and only when it returns false does the default activity
        // handling run.
        boolean ret = mRouteGuideManager.onKeyDown(keyCode, event);
        return ret ? ret : super.onKeyDown(keyCode, event);
    }

    /**
     * The body is empty, so orientation requests made through this method on this activity have no
     * effect.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
    }

    /**
     * This field is set when the activity is constructed, before onCreate, and is never reassigned
     * here, so supportFullScreen always sees DAY.
     */
    private IBNaviListener.DayNightMode mMode = IBNaviListener.DayNightMode.DAY;

    private boolean supportFullScreen() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            // The status bar colour is 0 on API 23 and above; older versions get the fixed
            // constant written here.
            window.setStatusBarColor(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M ? 0 : 754974720);
            int flag = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On API 23+ the layout flags are set, read back, extended with LIGHT_STATUS_BAR
                // in day mode and written again; for example, in DAY mode the final value is
                // LAYOUT_FULLSCREEN | LAYOUT_STABLE | LIGHT_STATUS_BAR.
                flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(flag);
                int currentVis = window.getDecorView().getSystemUiVisibility();
                if(mMode == IBNaviListener.DayNightMode.DAY){
                    currentVis = currentVis|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                window.getDecorView().setSystemUiVisibility(currentVis);
            } else {
                flag = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                window.getDecorView().setSystemUiVisibility(flag);
            }
            // Android needs this flag for the status bar colour set above to be drawn.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mRouteGuideManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRouteGuideManager.onActivityResult(requestCode, resultCode, data);
    }

    private int overSpeedDistance = -1;

    private int curRemainDistance;
}
