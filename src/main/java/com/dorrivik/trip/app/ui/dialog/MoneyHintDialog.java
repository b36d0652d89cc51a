/*
 * Shows an amount and a hint with one confirm button, in a dialog 80% of the display width. Unlike
 * the other dialogs, it builds its view in onCreate, so tvMoney and tvHint are null until the
 * dialog is first shown. Confirm calls the success listener and then dismisses.
 */
package com.dorrivik.trip.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.trip.R;

public class MoneyHintDialog extends Dialog {

    TextView tvMoney;
    TextView tvHint;
    private Context context;
    /**
     * The "0.00" default is always overwritten by the constructor argument, even when that
     * argument is null.
     */
    private String money = "0.00";
    private String hint = "";
    OnSuccessListener onSuccessListener;

    public MoneyHintDialog(Context context, String hint, String money, OnSuccessListener onSuccessListener) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        this.onSuccessListener = onSuccessListener;
        this.money = money;
        this.hint = hint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_hint_money, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        tvMoney = view.findViewById(R.id.tvMoney);
        tvHint = view.findViewById(R.id.tvHint);

        // The amount is wrapped as-is, e.g. "12.50" becomes "¥12.50元"; no number formatting is
        // applied.
        tvMoney.setText("¥" + money + "元");
        tvHint.setText(hint);

        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dismiss follows the callback inside the try, so if the listener throws, the
                // trace is printed and the dialog stays open.
                try {
                    onSuccessListener.onSuccesss();
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The window width is set after setContentView, as 80% of widthPixels from the context's
        // resources, e.g. 864 on a 1080 px display.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        window.setAttributes(layoutParams);
    }


    public interface OnSuccessListener {
        void onSuccesss();
    }
}
