/*
 * The base binding for the recharge1 layout. It holds an EditText, two ImageViews, three text
 * views, two line views and an include, and has no bindable variables. All static inflate and bind
 * methods reach the activity_recharge1 layout: inflate through inflateInternal, and bind by
 * looking up the binding for an existing view and casting it. When no component is given,
 * DataBindingUtil's default one is used.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public abstract class ActivityRecharge1Binding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivWxSelect;

  @NonNull
  public final ImageView ivZfbSelect;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvAlipay;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvWeixin;

  protected ActivityRecharge1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, View include, ImageView ivWxSelect, ImageView ivZfbSelect, View line1,
      View line2, TextView tvAlipay, TextView tvPay, TextView tvWeixin) {
    // The Impl passes 0 here, as this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.include = include;
    this.ivWxSelect = ivWxSelect;
    this.ivZfbSelect = ivZfbSelect;
    this.line1 = line1;
    this.line2 = line2;
    this.tvAlipay = tvAlipay;
    this.tvPay = tvPay;
    this.tvWeixin = tvWeixin;
  }

  @NonNull
  public static ActivityRecharge1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecharge1Binding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass straight through, so with attachToRoot true the inflated tree is
    // added to root.
    return ViewDataBinding.<ActivityRecharge1Binding>inflateInternal(inflater, R.layout.activity_recharge1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecharge1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecharge1Binding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attach false: the caller must place the returned root view.
    return ViewDataBinding.<ActivityRecharge1Binding>inflateInternal(inflater, R.layout.activity_recharge1, null, false, component);
  }

  public static ActivityRecharge1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecharge1Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_recharge1.
    return (ActivityRecharge1Binding)bind(component, view, R.layout.activity_recharge1);
  }
}
