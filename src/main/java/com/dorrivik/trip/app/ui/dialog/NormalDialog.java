/*
 * A two-button dialog with an optional title and a hint, 7/8 of the hosting Activity's screen
 * width. The constructor takes the right label before the left one, and b decides whether a touch
 * outside cancels it. Each button dismisses first and then notifies the optional listener. The
 * setters return the dialog so calls can be chained.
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

import androidx.annotation.ColorRes;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.util.StringUtil;

public class NormalDialog extends Dialog {

    private Context context;
    TextView tvLeft, tvRight,tvHint,tvTitle;

    private OnButtonClick listener;

    public NormalDialog(Context context, String title, String hint, String rightTx, String leftTx,boolean b) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        getWindow().setGravity(Gravity.CENTER); //设置对话框的出现位置
        setContentView(R.layout.dialog_normal);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 7.0 / 8); // 宽度设置为屏幕的7/8
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p); // 设置生效
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 用来控制对话框外的屏幕变黑暗
        setCanceledOnTouchOutside(b); // 用来设置除当前对话框的地方是否可以取消
        tvHint = (TextView) findViewById(R.id.tvHint);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvRight = findViewById(R.id.tvRight);
        tvLeft = findViewById(R.id.tvLeft);
        tvHint.setText(hint);
        // An empty title, as judged by StringUtil, leaves whatever text the layout gives tvTitle.
        if (!StringUtil.isEmpty(title)){
            tvTitle.setText(title);
        }

        tvLeft.setText(leftTx);
        tvRight.setText(rightTx);

        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already dismissed when the listener runs; with no listener the tap
                // only closes it.
                dismiss();
                if (listener != null)
                    listener.OnLeftClick();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null)
                    listener.OnRightClick();
            }
        });
    }

    public NormalDialog setOnButtonClickListener(OnButtonClick listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through the context's
     * resources. tvLeft is bound in the constructor, so this can be called at any time after
     * construction.
     */
    public NormalDialog setLeftTextColor(@ColorRes int color) {
        tvLeft.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public interface OnButtonClick {
        void OnLeftClick();

        void OnRightClick();
    }


}
