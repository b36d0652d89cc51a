/*
 * Stand-in for EasyWindow's com.hjq.window.EasyWindow (not served by Maven Central): a floating
 * window over an activity. show() adds the content view to the activity's window manager
 * (an application-level window); it closes after the duration, on cancel(), and when the activity
 * is destroyed (then the window is also recycled). The lifecycle listener hears show, cancel and
 * recycle.
 *
 * Test-facing: getShownWindows() (windows now showing, oldest first), getContentView(), isShowing().
 */
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance registers for activity callbacks when it is built and keeps one window's layout
 * params. show() does nothing without a content view or on a finishing or destroyed activity. A
 * second show() while the window is showing only updates its layout. Each show() restarts the
 * auto-close timer, which stays off when duration is not above zero.
 */
public class EasyWindow<X> {
    private static final List<EasyWindow<?>> shownWindows = new ArrayList<>();

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private int duration;
    private OnWindowLifecycle lifecycle;
    private boolean showing;
    private final Runnable autoCancel = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };
    private final Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityResumed(Activity a) {
        }

        @Override
        public void onActivityPaused(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a != activity) return;
            cancel();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            if (lifecycle != null) lifecycle.onWindowRecycler(EasyWindow.this);
        }
    };

    public EasyWindow(Activity activity) {
        this.activity = activity;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.CENTER;
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        activity.getApplication().registerActivityLifecycleCallbacks(activityCallbacks);
    }

    public EasyWindow<X> setContentView(View view) {
        contentView = view;
        // The view's own layout width and height replace WRAP_CONTENT, so give the view its layout
        // params before this call.
        ViewGroup.LayoutParams layoutParams = view == null ? null : view.getLayoutParams();
        if (layoutParams != null) {
            params.width = layoutParams.width;
            params.height = layoutParams.height;
        }
        return this;
    }

    public EasyWindow<X> setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public EasyWindow<X> setOnToastLifecycle(OnWindowLifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    public EasyWindow<X> setAnimStyle(int animStyle) {
        params.windowAnimations = animStyle;
        return this;
    }

    public EasyWindow<X> setOutsideTouchable(boolean touchable) {
        if (touchable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (contentView == null || activity.isFinishing() || activity.isDestroyed()) return;
        if (showing) {
            activity.getWindowManager().updateViewLayout(contentView, params);
        } else {
            if (contentView.getParent() != null) ((ViewGroup) contentView.getParent()).removeView(contentView);
            activity.getWindowManager().addView(contentView, params);
            showing = true;
            synchronized (shownWindows) {
                shownWindows.add(this);
            }
            if (lifecycle != null) lifecycle.onWindowShow(this);
        }
        handler.removeCallbacks(autoCancel);
        if (duration > 0) handler.postDelayed(autoCancel, duration);
    }

    public void cancel() {
        handler.removeCallbacks(autoCancel);
        if (!showing) return;
        showing = false;
        synchronized (shownWindows) {
            shownWindows.remove(this);
        }
        activity.getWindowManager().removeViewImmediate(contentView);
        if (lifecycle != null) lifecycle.onWindowCancel(this);
    }

    /** Test-facing: the windows showing now, oldest first. */
    public static List<EasyWindow<?>> getShownWindows() {
        synchronized (shownWindows) {
            return new ArrayList<>(shownWindows);
        }
    }

    public interface OnWindowLifecycle {
        default void onWindowShow(EasyWindow<?> window) {
        }

        default void onWindowCancel(EasyWindow<?> window) {
        }

        default void onWindowRecycler(EasyWindow<?> window) {
        }
    }
}
