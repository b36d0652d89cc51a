/*
 * Abstract binding for the workbench layout that exposes fourteen final view references, among
 * them image views, a CircleImageView, LinearLayouts, text views, a ViewFlipper and an
 * XRecyclerView. The layout's root LinearLayout is itself exposed as mRootView rather than kept
 * private in the subclass. The inflate overloads inflate R.layout.activity_gzt through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The shorter forms
 * supply DataBindingUtil.getDefaultComponent() as the component. No bindable variable is declared.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.customview.CircleImageView;
import com.example.xrecyclerview.XRecyclerView;

/**
 * Binding for the workbench: order list, today's figures, notices and the listening switch.
 */
public abstract class ActivityGztBinding extends ViewDataBinding {
  @NonNull
  public final TextView isNew;

  @NonNull
  public final ImageView ivBack;

  /**
   * A CircleImageView from the app's customview package, not a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivMine;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llOrder;

  /**
   * The layout root, which the subclass takes from slot 0 of its bindings array; unlike the other
   * fields, it has no entry in the id table.
   */
  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final ViewFlipper viewflipper;

  @NonNull
  public final XRecyclerView xrecycler;

  /**
   * Views arrive in the alphabetical order of the field names, not in layout order, so the
   * subclass must keep each cast aligned with this list.
   */
  protected ActivityGztBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView isNew, ImageView ivBack, CircleImageView ivMine, ImageView ivMsg, LinearLayout llMessage, LinearLayout llMore, LinearLayout llOrder, LinearLayout mRootView, TextView tvClose, TextView tvOpen, TextView tvOrderMoney, TextView tvOrderNum, ViewFlipper viewflipper, XRecyclerView xrecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isNew = isNew;
    this.ivBack = ivBack;
    this.ivMine = ivMine;
    this.ivMsg = ivMsg;
    this.llMessage = llMessage;
    this.llMore = llMore;
    this.llOrder = llOrder;
    this.mRootView = mRootView;
    this.tvClose = tvClose;
    this.tvOpen = tvOpen;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderNum = tvOrderNum;
    this.viewflipper = viewflipper;
    this.xrecycler = xrecycler;
  }

  @NonNull
  public static ActivityGztBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGztBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGztBinding>inflateInternal(inflater, R.layout.activity_gzt, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGztBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGztBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivityGztBinding>inflateInternal(inflater, R.layout.activity_gzt, null, false, component);
  }

  public static ActivityGztBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGztBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGztBinding)bind(component, view, R.layout.activity_gzt);
  }
}
