/*
 * Stand-in for Umeng Share's com.umeng.socialize.weixin.view.WXCallbackActivity, the base of the
 * app's wxapi.WXEntryActivity that WeChat opens after a share or sign-in. No WeChat app talks to this
 * stand-in, so there is nothing to hand on: it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
