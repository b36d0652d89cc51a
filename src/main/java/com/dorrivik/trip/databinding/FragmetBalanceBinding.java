/*
 * Declares the typed view holder for the fragmet_balance layout. It holds eighteen final
 * references to the layout's linear layouts, flow layouts, selection images, divider views and
 * text views. It also holds one bindable BalanceViewModel variable, whose setter the concrete
 * binding supplies. The static inflate overloads build the view tree from the layout, and the bind
 * overloads wrap an existing tree. The shorter overloads pass DataBindingUtil's default component
 * on to the longer ones.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.customview.FlowLayout;
import com.dorrivik.trip.app.ui.main.viewmodel.BalanceViewModel;

public abstract class FragmetBalanceBinding extends ViewDataBinding {
    public final LinearLayout clMain;
    public final FlowLayout flArrivalPay;
    public final FlowLayout flPayMoney;
    public final ImageView ivWxSelect;
    public final ImageView ivYeSelect;
    public final ImageView ivZfbSelect;
    public final View line1;
    public final View line2;
    public final View line3;
    public final LinearLayout mRootView;
    public final TextView select;
    public final TextView tvAlipay;
    public final TextView tvBalance;
    public final TextView tvBalancepay;
    public final TextView tvInfo;
    public final TextView tvPay;
    public final TextView tvWeixin;
    public final TextView tvXy;
    /**
     * Backing field for the view model. getViewmodel returns it exactly as the concrete
     * setViewmodel stored it, so it may be null.
     */
    @Bindable
    protected BalanceViewModel mViewmodel;

    /**
     * Stores each view once and never reassigns it. The int tells the base class how many
     * observable slots to keep; the concrete binding passes 2.
     */
    protected FragmetBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout clMain, FlowLayout flArrivalPay, FlowLayout flPayMoney, ImageView ivWxSelect,
            ImageView ivYeSelect, ImageView ivZfbSelect, View line1, View line2, View line3, LinearLayout mRootView,
            TextView select, TextView tvAlipay, TextView tvBalance, TextView tvBalancepay, TextView tvInfo,
            TextView tvPay, TextView tvWeixin, TextView tvXy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clMain = clMain;
        this.flArrivalPay = flArrivalPay;
        this.flPayMoney = flPayMoney;
        this.ivWxSelect = ivWxSelect;
        this.ivYeSelect = ivYeSelect;
        this.ivZfbSelect = ivZfbSelect;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.mRootView = mRootView;
        this.select = select;
        this.tvAlipay = tvAlipay;
        this.tvBalance = tvBalance;
        this.tvBalancepay = tvBalancepay;
        this.tvInfo = tvInfo;
        this.tvPay = tvPay;
        this.tvWeixin = tvWeixin;
        this.tvXy = tvXy;
    }

    public abstract void setViewmodel(BalanceViewModel viewmodel);

    public BalanceViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * The parent only supplies layout parameters unless attachToRoot is true, in which case the
     * tree is also added to it.
     */
    public static FragmetBalanceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmetBalanceBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<FragmetBalanceBinding>inflateInternal(inflater, R.layout.fragmet_balance, root, attachToRoot, bindingComponent);
    }

    public static FragmetBalanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmetBalanceBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes no parent and false, so the tree is inflated detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmetBalanceBinding>inflateInternal(inflater, R.layout.fragmet_balance, null, false, bindingComponent);
    }

    public static FragmetBalanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmetBalanceBinding bind(View view, Object bindingComponent) {
        // The layout id lets the base class choose the binding for this view, and the result is
        // cast to this type.
        return (FragmetBalanceBinding)bind(bindingComponent, view, R.layout.fragmet_balance);
    }
}
