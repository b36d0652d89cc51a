package com.dorrivik.trip.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorrivik.trip.app.event.NormalEvent;
import com.dorrivik.trip.app.util.StaticUtil;
import com.dorrivik.trip.app.util.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay result: the WeChat SDK looks this class up by package and name. A successful payment
 * (errCode 0) is posted as NormalEvent("WxPaySuccess") for the screen that started it; a cancelled
 * or failed one only shows a toast, so nothing counts as paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, StaticUtil.INSTANCE.getWeixin_Appid());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == 0) { // 0 = ERR_OK
                EventBus.getDefault().post(new NormalEvent("WxPaySuccess"));
            } else if (resp.errCode == -2) { // -2 = ERR_USER_CANCEL
                ToastUtil.INSTANCE.showToast("支付已取消");
            } else {
                ToastUtil.INSTANCE.showToast("支付失败");
            }
        }
        finish();
    }
}
