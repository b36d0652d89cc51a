/*
 * Stand-in for the Baidu Navigation SDK's com.baidu.navisdk.adapter.IBNTTSManager: where the
 * navigation's voice prompts are reported.
 */
package com.baidu.navisdk.adapter;

import android.os.Handler;

public interface IBNTTSManager {
    void setOnTTSStateChangedListener(IOnTTSPlayStateChangedListener listener);

    void setOnTTSStateChangedHandler(Handler handler);

    interface IOnTTSPlayStateChangedListener {
        void onPlayStart();

        void onPlayEnd(String speechId);

        void onPlayError(int code, String message);
    }
}
