/*
 * Holds typed references to the views of the activity_open_member layout, plus one nullable
 * OpenMemberViewModel variable. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete binding for that layout, and they return it cast to
 * this type. The concrete subclass fills every view field once through the protected constructor,
 * and the fields are never reassigned. Callers read the public view fields directly and hand over
 * a model with setViewmodel, whose body is in ActivityOpenMemberBindingImpl.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.app.customview.RoundImageView;
import com.dorrivik.trip.app.ui.main.viewmodel.OpenMemberViewModel;

public abstract class ActivityOpenMemberBinding extends ViewDataBinding {

    public final TextView doo;

    public final RoundImageView icDo;

    public final RoundImageView icYear;

    /**
     * Typed as a plain View, so callers must cast it or look up its children themselves.
     */
    public final View include;

    public final ImageView ivAlipay;

    public final ImageView ivBalance;

    public final ImageView ivWeiixn;

    public final ImageView ivWeizhang0;

    public final ImageView ivWeizhang1;

    public final ImageView ivWeizhang2;

    public final RoundImageView ivYue;

    /**
     * In ActivityOpenMemberBindingImpl this receives the view at binding slot 0.
     */
    public final LinearLayout mRootView;

    public final RadioGroup radio;

    public final RadioButton rbAlipay;

    public final RadioButton rbBalance;

    public final RadioButton rbWeixin;

    public final TextView select;

    public final TextView tvDobalance;

    public final TextView tvEnter;

    public final TextView tvTvJikadate;

    public final TextView tvTvYeardate;

    public final TextView tvTvYuedate;

    public final TextView tvYearbalance;

    public final TextView tvYuebalance;

    public final TextView type;

    public final TextView year;

    public final TextView yue;

    /**
     * Stays null until setViewmodel stores a model, and getViewmodel returns it unchanged.
     */
    @Bindable
    protected OpenMemberViewModel mViewmodel;

    /**
     * Each view argument is stored as given. Many arguments share a type, so swapping two of them
     * would still compile but would point fields at the wrong views; the order must match the
     * subclass's call exactly. _localFieldCount tells ViewDataBinding how many observable slots to
     * keep.
     */
    protected ActivityOpenMemberBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView doo, RoundImageView icDo, RoundImageView icYear, View include, ImageView ivAlipay
        , ImageView ivBalance, ImageView ivWeiixn, ImageView ivWeizhang0, ImageView ivWeizhang1
        , ImageView ivWeizhang2, RoundImageView ivYue, LinearLayout mRootView, RadioGroup radio
        , RadioButton rbAlipay, RadioButton rbBalance, RadioButton rbWeixin, TextView select
        , TextView tvDobalance, TextView tvEnter, TextView tvTvJikadate, TextView tvTvYeardate
        , TextView tvTvYuedate, TextView tvYearbalance, TextView tvYuebalance, TextView type
        , TextView year, TextView yue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.doo = doo;
        this.icDo = icDo;
        this.icYear = icYear;
        this.include = include;
        this.ivAlipay = ivAlipay;
        this.ivBalance = ivBalance;
        this.ivWeiixn = ivWeiixn;
        this.ivWeizhang0 = ivWeizhang0;
        this.ivWeizhang1 = ivWeizhang1;
        this.ivWeizhang2 = ivWeizhang2;
        this.ivYue = ivYue;
        this.mRootView = mRootView;
        this.radio = radio;
        this.rbAlipay = rbAlipay;
        this.rbBalance = rbBalance;
        this.rbWeixin = rbWeixin;
        this.select = select;
        this.tvDobalance = tvDobalance;
        this.tvEnter = tvEnter;
        this.tvTvJikadate = tvTvJikadate;
        this.tvTvYeardate = tvTvYeardate;
        this.tvTvYuedate = tvTvYuedate;
        this.tvYearbalance = tvYearbalance;
        this.tvYuebalance = tvYuebalance;
        this.type = type;
        this.year = year;
        this.yue = yue;
    }

    /**
     * Implemented in ActivityOpenMemberBindingImpl; null is accepted.
     */
    public abstract void setViewmodel(@Nullable OpenMemberViewModel viewmodel);

    @Nullable
    public OpenMemberViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOpenMemberBinding>inflateInternal(inflater, com.dorrivik.trip.R.layout.activity_open_member, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOpenMemberBinding>inflateInternal(inflater, com.dorrivik.trip.R.layout.activity_open_member, null, false, component);
    }
    /**
     * Builds a binding for a view that is already inflated, using the default component; the view
     * should come from activity_open_member, because the layout id is fixed here.
     */
    public static ActivityOpenMemberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpenMemberBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (ActivityOpenMemberBinding)bind(component, view, com.dorrivik.trip.R.layout.activity_open_member);
    }
}
