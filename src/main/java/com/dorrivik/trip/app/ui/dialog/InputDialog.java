/*
 * A dialog with a text field and one confirm button, 4/5 of the hosting Activity's screen width.
 * Confirm hands the entered text to the listener and closes the dialog only when the field is not
 * empty. Otherwise it shows a toast asking for the kilometre figure and stays open.
 */
package com.dorrivik.trip.app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.util.ToastUtil;

public class InputDialog extends Dialog {

    private Context context;
    private TextView rightTv;
    onClickListener onClickListener;
    private EditText etInput;

    public InputDialog(Context context, InputDialog.onClickListener onClickListener) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.onClickListener = onClickListener;
        getWindow().setGravity(Gravity.CENTER); //设置对话框的出现位置
        setContentView(R.layout.layout_dialog_input);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 4.0 / 5);
        p.dimAmount = 0.5f;
        getWindow().setAttributes(p); // 设置生效
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); // 用来控制对话框外的屏幕变黑暗
        setCanceledOnTouchOutside(true); // 用来设置除当前对话框的地方是否可以取消
        rightTv = (TextView) findViewById(R.id.rightTv);
        etInput = (EditText) findViewById(R.id.etInput);

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats only zero-length text as empty, so whitespace passes.
                // The text is also not checked to be a number; any parsing is left to the
                // listener.
                if (!TextUtils.isEmpty(etInput.getText())){
                    onClickListener.onConfirmClickListener(etInput.getText().toString());
                    dismiss();
                }else {
                    ToastUtil.INSTANCE.showToast("请输入公里数");
                }


            }
        });


    }

    /**
     * Receives the raw field text as a String; it is called only with non-empty input.
     */
    public interface onClickListener {
        void onConfirmClickListener(String content);
    }


}
