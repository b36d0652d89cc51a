/*
 * Declares typed handles for the order-style layout's views (an include, a radio group, two radio
 * buttons and two text views) plus the static factories that create or attach this binding. Every
 * inflate overload ends in inflateInternal with the activity_order_style layout. The overloads
 * without a component fetch DataBindingUtil's default one. bind wraps an already inflated view and
 * casts the ViewDataBinding it gets back to this type.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public abstract class ActivityOrderStyleBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton rbD;

  @NonNull
  public final RadioButton rbE;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvStyle;

  protected ActivityOrderStyleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, RadioGroup radio, RadioButton rbD, RadioButton rbE, TextView tvEnter,
      TextView tvStyle) {
    // _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.radio = radio;
    this.rbD = rbD;
    this.rbE = rbE;
    this.tvEnter = tvEnter;
    this.tvStyle = tvStyle;
  }

  @NonNull
  public static ActivityOrderStyleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderStyleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component goes to inflateInternal unchanged, typed as Object.
    return ViewDataBinding.<ActivityOrderStyleBinding>inflateInternal(inflater, R.layout.activity_order_style, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderStyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderStyleBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the inflated tree is not added anywhere; the caller places
    // it.
    return ViewDataBinding.<ActivityOrderStyleBinding>inflateInternal(inflater, R.layout.activity_order_style, null, false, component);
  }

  public static ActivityOrderStyleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderStyleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout and casts it to this type.
    return (ActivityOrderStyleBinding)bind(component, view, R.layout.activity_order_style);
  }
}
