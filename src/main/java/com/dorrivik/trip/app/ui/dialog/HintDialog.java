/*
 * A one-button notice dialog that shows the given title at 6/7 of the hosting Activity's screen
 * width, for example 925 px of 1080 after truncation. The listener is optional and is attached
 * after construction through a setter that returns the dialog, so calls can be chained before
 * show().
 */
package com.dorrivik.trip.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrivik.trip.R;

public class HintDialog extends Dialog {

    private Context context;
    private TextView titleTv, confirmTv;

    private OnConfirmClick listener;

    public HintDialog(Context context, String title) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER); //设置对话框的出现位置
        setContentView(R.layout.layout_hint_dialog);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 6.0 / 7); // 宽度设置为屏幕的6/7
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p); // 设置生效
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 用来控制对话框外的屏幕变黑暗
        setCanceledOnTouchOutside(true); // 用来设置除当前对话框的地方是否可以取消
        titleTv = (TextView) findViewById(R.id.titleTv);
        confirmTv = (TextView) findViewById(R.id.confirmTv);
        titleTv.setText(title);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button just dismisses; with one, the listener runs before
                // the dismiss.
                if (listener != null)
                    listener.OnConfirmClick();
                dismiss();
            }
        });
    }

    /**
     * Returns this, so a caller can write new HintDialog(ctx,
     * text).setOnButtonClickListener(l).show().
     */
    public HintDialog setOnButtonClickListener(OnConfirmClick listener) {
        this.listener = listener;
        return this;
    }

    public interface OnConfirmClick {
        void OnConfirmClick();
    }


}
