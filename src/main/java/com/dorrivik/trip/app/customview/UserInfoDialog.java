/*
 * Shows dialog_user_info centered and dimmed, at four-fifths of the display width, with the given
 * name and phone as text. It closes on tvConfirm or an outside tap and reports nothing back.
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
 * 首页地图上点击共享位置的司机标记后，显示其名称和共享电话。
 */
public class UserInfoDialog extends Dialog {

    public UserInfoDialog(Context context, String name, String phone) {
        super(context, R.style.Theme_dialog);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_user_info);
        // The context is cast to Activity to read the display, so it must be an Activity. A 720 px
        // wide display gives a dialog width of 576 px.
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 4.0 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setCanceledOnTouchOutside(true);
        ((TextView) findViewById(R.id.tvName)).setText(name);
        ((TextView) findViewById(R.id.tvPhone)).setText(phone);
        findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
