/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask. Alipay is billing: here there is no
 * Alipay and no payment, so pay() answers as when the user cancels (resultStatus 6001) unless a test
 * has called PayTask.setPaid(true), after which payments answer paid (resultStatus 9000) until
 * setPaid(false). The served alipaysdk-android is not used: its pay() opens Alipay's own pay page
 * and waits for it to finish, which nothing can do here, and a test could not make it answer paid.
 *
 * Test-facing: setPaid(boolean).
 */
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * pay() ignores both of its arguments and answers at once, while Alipay's PayTask submits
 * orderInfo on Alipay's own pay page.
 */
public class PayTask {
    private static volatile boolean paid;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test-facing: whether Alipay payments from now on end paid (true) or cancelled by the user (false, the default). */
    public static void setPaid(boolean paid) {
        PayTask.paid = paid;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (paid) {
            return "resultStatus={9000};memo={};result={}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
