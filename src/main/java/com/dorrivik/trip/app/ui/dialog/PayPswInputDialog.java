/*
 * Shows a payment-password prompt with an amount and a hint, and notifies the caller only when the
 * typed password matches the stored one. The confirm button hashes the input with Md5Util and
 * compares the result with the value saved under "PayPassword" through SharePrefUtil. On a match
 * the listener fires and the dialog closes. Otherwise a toast appears and the field is cleared for
 * another try.
 */
package com.dorrivik.trip.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.util.Md5Util;
import com.dorrivik.trip.app.util.SharePrefUtil;
import com.dorrivik.trip.app.util.ToastUtil;

public class PayPswInputDialog extends Dialog {

	OnSuccessListener onSuccessListener;
	private Context context;
	EditText inputEt;
	TextView tvMoney,tvHint;
	/**
	 * The amount is shown as given, wrapped as "¥"+money+"元"; for example, "12.50" displays as
	 * ¥12.50元.
	 */
	private String money = "0.00";
	private String hint = "";
	public PayPswInputDialog(Context context, String hint, String money, OnSuccessListener onSuccessListener) {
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

		View mView = LayoutInflater.from(context).inflate(
				R.layout.dialog_input_dialog, null);
		setContentView(mView);

		setCancelable(true);
		setCanceledOnTouchOutside(true);
		inputEt = mView.findViewById(R.id.inputEt);
		tvMoney = mView.findViewById(R.id.tvMoney);
		tvHint = mView.findViewById(R.id.tvHint);
		tvMoney.setText("¥"+money+"元");
		tvHint.setText(hint);
		mView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any exception from hashing or from the preference lookup is only printed, and
				// the dialog stays open.
				try {
					if(Md5Util.md5Encode(inputEt.getText().toString()).equals(SharePrefUtil.getString(context,"PayPassword",""))){
						// The listener runs before dismiss, so the dialog is still showing while
						// the callback executes.
						onSuccessListener.onSuccesss();
						dismiss();
					}else{
						ToastUtil.INSTANCE.showToast("密码错误，请重新输入");
						inputEt.setText("");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		int width = context.getResources().getDisplayMetrics().widthPixels;
		// The dialog takes 80% of the screen width; a 1080 px wide screen gives an 864 px wide
		// dialog.
		lp.width = (int) (width * 0.8);
		window.setAttributes(lp);
	}

	public interface OnSuccessListener {
		void onSuccesss();
	}

}
