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
 * 拒绝协议后的再次确认弹窗：同意走右侧回调，仍不同意（退出应用）走左侧回调。
 */
public class AgreementDialog2 extends Dialog {
    private onRightClickListener listener;

    public AgreementDialog2(Context context, onRightClickListener listener) {
        super(context, R.style.Theme_dialog);
        this.listener = listener;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_agreement);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 4.0 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);
        TextView tvLeft = findViewById(R.id.tvLeft);
        TextView tvRight = findViewById(R.id.tvRight);
        tvTitle.setText("温馨提示");
        tvContent.setText("需同意《用户协议》和《隐私政策》后才能使用本应用。若仍不同意，将退出应用。");
        tvLeft.setText("不同意并退出");
        tvRight.setText("同意并继续");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AgreementDialog2.this.listener.onLeftClickListener();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                AgreementDialog2.this.listener.onRightClickListener();
            }
        });
    }

    public interface onRightClickListener {
        void onRightClickListener();

        void onLeftClickListener();
    }
}
