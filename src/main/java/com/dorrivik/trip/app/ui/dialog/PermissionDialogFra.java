/*
 * Shows a title and a description in a title-less dialog fragment pinned to the top of the screen
 * at full screen width. The texts must be set through setContent before the view is created,
 * because onCreateView copies them into the TextViews only once. The window's transparent
 * background, top gravity and width are applied in onResume.
 */
package com.dorrivik.trip.app.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.luck.picture.lib.tools.ScreenUtils;
import com.dorrivik.trip.R;

public class PermissionDialogFra extends DialogFragment {
    View frView;
    TextView tvContent, tvTitle;
    Window window;
    private String title;
    private String desc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        frView = inflater.inflate(R.layout.dialog_fra_permission, null);
        tvTitle = frView.findViewById(R.id.tvTitle);
        tvContent = frView.findViewById(R.id.tvContent);
        tvTitle.setText(title);
        tvContent.setText(desc);
        return frView;
    }

    @Override
    public void onResume() {
        super.onResume();
        window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // 宽度为屏宽、靠近屏幕顶部
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.TOP;
        wlp.width = ScreenUtils.getScreenWidth(getContext());
        window.setAttributes(wlp);
    }

    /**
     * Returns this so it can be chained with other calls; texts set after the view exists do not
     * update it.
     */
    public PermissionDialogFra setContent(String title, String desc) {
        this.title = title;
        this.desc = desc;
        return this;
    }
}
