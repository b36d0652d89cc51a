/*
 * Shows dialog_input_phone centered and dimmed, at four-fifths of the display width, with the
 * given title and hint. An outside tap or tvCancel just closes it. tvConfirm closes it and passes
 * the trimmed text to the listener. Nothing checks the text, so the listener may receive an empty
 * string.
 */
package com.dorrivik.trip.app.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.trip.R;

/**
 * 带标题和提示文字的单行输入弹窗，确定时把输入的文字（去掉首尾空格）交给 OnConfirmListener。
 */
public class InputDialog extends Dialog {
    private OnConfirmListener listener;

    public InputDialog(Context context, String title, String hint, OnConfirmListener listener) {
        super(context, R.style.Theme_dialog);
        this.listener = listener;
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_input_phone);
        // The context is cast to Activity to read the display, so it must be an Activity.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 4.0 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Unlike AgreementDialog, this dialog closes on an outside tap, and that path calls
        // nothing on the listener.
        setCanceledOnTouchOutside(true);
        TextView tvTitle = findViewById(R.id.tvTitle);
        final EditText etInput = findViewById(R.id.etInput);
        tvTitle.setText(title);
        etInput.setHint(hint);
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The EditText still holds its text after dismiss. Example: "  138 " reaches
                // onConfirm as "138". The listener must be non-null.
                InputDialog.this.listener.onConfirm(etInput.getText().toString().trim());
            }
        });
    }

    public interface OnConfirmListener {
        void onConfirm(String etText);
    }
}
