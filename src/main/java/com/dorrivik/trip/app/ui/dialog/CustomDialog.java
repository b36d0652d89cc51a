/*
 * A centred two-button dialog with a title, dimmed behind and dismissed by touching outside. Its
 * width is taken from the screen of the hosting context, which must be an Activity because of the
 * cast. Each button calls its own method on the listener passed to the constructor, then dismisses
 * the dialog.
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

public class CustomDialog extends Dialog {
    private Context context;
    private TextView titleTv,  rightTv,leftTv;
    onClickListener onClickListener;

    public CustomDialog(Context context, String text,String left,String right,String width,onClickListener onClickListener) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClickListener = onClickListener;
        getWindow().setGravity(Gravity.CENTER); //设置对话框的出现位置
        setContentView(R.layout.layout_custom_dialog);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // Width "1" gives 4/5 of the screen width; any other value, null included, gives 2/5. On a
        // 1080 px wide display that is 864 or 432.
        if ("1".equals(width)){
            p.width = (int) (d.getWidth() * 4.0 / 5);
        }else{
            p.width = (int) (d.getWidth() * 2.0 / 5); // 宽度设置为屏幕的0.4
        }

        p.dimAmount = 0.5f;
        getWindow().setAttributes(p); // 设置生效
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 用来控制对话框外的屏幕变黑暗
        setCanceledOnTouchOutside(true); // 用来设置除当前对话框的地方是否可以取消
        titleTv = (TextView) findViewById(R.id.titleTv);
        rightTv = (TextView) findViewById(R.id.rightTv);
        leftTv = (TextView) findViewById(R.id.leftTv);
        leftTv.setText(left);
        rightTv.setText(right);
        titleTv.setText(text);
        leftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so it must be supplied; the dialog
                // is dismissed only after the callback returns.
                onClickListener.onLeftClickListener();
                dismiss();

            }
        });
        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onRightClickListener();
                dismiss();
            }
        });


    }

    /**
     * One callback per button; the dialog does nothing on a tap beyond calling the matching method
     * and dismissing.
     */
    public interface onClickListener {
        void onRightClickListener();
        void onLeftClickListener();
    }


}
