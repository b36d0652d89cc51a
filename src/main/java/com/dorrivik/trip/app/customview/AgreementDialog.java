/*
 * Shows dialog_agreement centered and dimmed, at four-fifths of the display width. Neither the
 * back key nor an outside tap closes it, so the user has to press a button. Each button dismisses
 * the dialog and then calls the matching listener method. The text views are protected so a
 * subclass can change their texts after this constructor.
 */
package com.dorrivik.trip.app.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.trip.R;

/**
 * 首次启动的用户协议与隐私政策弹窗：同意走右侧回调，不同意走左侧回调；不可点外部取消。
 */
public class AgreementDialog extends Dialog {
    protected TextView tvTitle, tvContent, tvLeft, tvRight;
    private onRightClickListener listener;

    public AgreementDialog(Context context, onRightClickListener listener) {
        super(context, R.style.Theme_dialog);
        this.listener = listener;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_agreement);
        // The context is cast to Activity to read the display, so it must be an Activity. For
        // example, a 1080 px wide display gives a dialog width of 864 px.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 4.0 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Turns off closing by the back key, and the next line turns off closing by an outside
        // tap.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvLeft = findViewById(R.id.tvLeft);
        tvRight = findViewById(R.id.tvRight);
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is called without a null check, so the constructor must receive a
                // non-null one.
                AgreementDialog.this.listener.onLeftClickListener();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AgreementDialog.this.listener.onRightClickListener();
            }
        });
    }

    /**
     * Despite the name, this interface carries both callbacks: right for agree, left for refuse.
     */
    public interface onRightClickListener {
        void onRightClickListener();

        void onLeftClickListener();
    }
}
