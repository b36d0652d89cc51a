/*
 * Shows the image at StaticUtil's collection-code URL, loaded through GlideUtil into a centred,
 * dimmed dialog with one confirm button. The flag is picks the sizing. When true, both the dialog
 * and the image are sized from the screen height. When false, the dialog width comes from the
 * screen width and only the image height comes from the height. Confirm calls OnConfirm and then
 * dismisses.
 */
package com.dorrivik.trip.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.util.GlideUtil;
import com.dorrivik.trip.app.util.StaticUtil;

public class FkmDialog extends Dialog {

    private Context context;
    private TextView btnConfirm;
    ImageView ivEwm;
    OnConfirm onConfirm;

    public FkmDialog(Context context, OnConfirm onConfirm, boolean is) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onConfirm = onConfirm;
        getWindow().setGravity(Gravity.CENTER); //设置对话框的出现位置
        setContentView(R.layout.layout_fkm);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // When is is true on a 1920 px tall screen the dialog is 1280 wide and 1536 high; when it
        // is false only the width is set, 4/5 of the screen width, and the height comes from the
        // layout.
        if (is){
            p.width = (int) (d.getHeight() * 2.0 / 3); // 宽度设置为屏幕高度的2/3
            p.height = (int) (d.getHeight() * 4.0 / 5);
            p.dimAmount = 0.5f;
        }else {
            p.width = (int) (d.getWidth() * 4.0 / 5);
            p.dimAmount = 0.5f;
        }
        getWindow().setAttributes(p); // 设置生效
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 用来控制对话框外的屏幕变黑暗
        setCanceledOnTouchOutside(true); // 用来设置除当前对话框的地方是否可以取消

        ivEwm =  findViewById(R.id.ivEwm);

        // The cast requires ivEwm's parent in layout_fkm to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) ivEwm.getLayoutParams();
        // The image is 20 px narrower than the dialog width. Example, is false on a 1080 px wide
        // screen: 864 - 20 = 844. In that case its height is 2/5 of the screen height.
        if (is){
            layoutParams.width=(int) (d.getHeight() * 2.0 / 3-20);
            layoutParams.height=(int) (d.getHeight() * 4.0 / 5);
        }else {
            layoutParams.width=(int) (d.getWidth() * 4.0 / 5-20);
            layoutParams.height= (int) (d.getHeight() * 2.0 / 5);
        }
        ivEwm.setLayoutParams(layoutParams);
        // The image load is started only after the view has its final size.
        GlideUtil.INSTANCE.glideLoad(context, StaticUtil.INSTANCE.getCollectioncode(),ivEwm);

        btnConfirm=findViewById(R.id.btnConfirm);

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onConfirm is used without a null check, so the constructor must receive a
                // listener.
                onConfirm.onConfirmClick();
                dismiss();
            }
        });

    }

    public interface OnConfirm {
        void onConfirmClick();
    }

}
