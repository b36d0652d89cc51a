/*
 * Holds final references to six views of activity_balance, including two FrameLayouts and an
 * XRecyclerView, and offers static factories that produce the binding. The inflate overloads meet
 * in ViewDataBinding.inflateInternal with R.layout.activity_balance, while bind wraps a view that
 * is already inflated. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). A subclass constructor sets every field once, so none of
 * them changes afterwards.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.example.xrecyclerview.XRecyclerView;

/**
 * Binding for the wallet screen: balance text and its history list.
 */
public abstract class ActivityBalanceBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCz;

  @NonNull
  public final FrameLayout flTx;

  @NonNull
  public final View include;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final View viewStaus;

  @NonNull
  public final XRecyclerView xrecycler;

  /**
   * The subclass passes views in this parameter order, which differs from their slot order in its
   * id table.
   */
  protected ActivityBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCz, FrameLayout flTx, View include, TextView tvBalance, View viewStaus, XRecyclerView xrecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCz = flCz;
    this.flTx = flTx;
    this.include = include;
    this.tvBalance = tvBalance;
    this.viewStaus = viewStaus;
    this.xrecycler = xrecycler;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only supplies layout params for the
    // inflated tree.
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityBalanceBinding>inflateInternal(inflater, R.layout.activity_balance, null, false, component);
  }

  public static ActivityBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view through the library's layout-id lookup, creating one if needed,
    // and then narrows it to this type.
    return (ActivityBalanceBinding)bind(component, view, R.layout.activity_balance);
  }
}
