/*
 * An activity in the wxapi package that takes all its behavior from WXCallbackActivity.
 */
package com.dorrivik.trip.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
