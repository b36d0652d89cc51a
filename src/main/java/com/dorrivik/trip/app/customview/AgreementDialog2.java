/*
 * Reuses AgreementDialog's layout, sizing and callbacks. It only replaces the four texts, once
 * super has found their views.
 */
package com.dorrivik.trip.app.customview;

import android.content.Context;

/**
 * 拒绝协议后的再次确认弹窗：同意走右侧回调，仍不同意（退出应用）走左侧回调。
 */
public class AgreementDialog2 extends AgreementDialog {

    public AgreementDialog2(Context context, onRightClickListener listener) {
        super(context, listener);
        tvTitle.setText("温馨提示");
        tvContent.setText("需同意《用户协议》和《隐私政策》后才能使用本应用。若仍不同意，将退出应用。");
        tvLeft.setText("不同意并退出");
        tvRight.setText("同意并继续");
    }

    /**
     * Empty subinterface, so any implementation is also the parent listener that super stores.
     */
    public interface onRightClickListener extends AgreementDialog.onRightClickListener {
    }
}
