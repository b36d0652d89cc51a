/*
 * Declares the binding for the activity_mine layout. It holds one final reference per exposed
 * view, plus the bindable MineModel and MineViewModel that the concrete subclass turns into view
 * contents. The constructor only stores views that the subclass has already located. The static
 * inflate and bind methods create or attach an instance for that layout, and the non-deprecated
 * forms use the default binding component.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.customview.CircleImageView;
import com.dorrivik.trip.app.customview.RoundImageView;
import com.dorrivik.trip.app.ui.mine.model.MineModel;
import com.dorrivik.trip.app.ui.mine.viewmodel.MineViewModel;

public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView bg;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final CircleImageView ivHeader;

  @NonNull
  public final ImageView ivSetup;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvChangePsw;

  @NonNull
  public final TextView tvExtension;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvJoinin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStyle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewStaus;

  @NonNull
  public final TextView wallet;

  /**
   * Written only by the subclass's setModel. getModel returns whatever was last set, which may be
   * null.
   */
  @Bindable
  protected MineModel mModel;

  /**
   * Read back by getViewmodel. The subclass setter stores it without scheduling a rebind.
   */
  @Bindable
  protected MineViewModel mViewmodel;

  /**
   * _localFieldCount goes to the base class to size its listener slots; the subclass passes 1. The
   * views are stored exactly as given, so the subclass must pass them in this parameter order.
   */
  protected ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView bg, TextView btnEnter, ImageView icBack, CircleImageView ivHeader,
      ImageView ivSetup, LinearLayout llHead, LinearLayout llWallet, TextView tvBalance,
      TextView tvBuy, TextView tvChangePsw, TextView tvExtension, TextView tvHint,
      TextView tvJoinin, TextView tvName, TextView tvOpen, TextView tvOrder, TextView tvPhone,
      TextView tvRule, TextView tvService, TextView tvStyle, TextView tvTitle, View viewStaus,
      TextView wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.btnEnter = btnEnter;
    this.icBack = icBack;
    this.ivHeader = ivHeader;
    this.ivSetup = ivSetup;
    this.llHead = llHead;
    this.llWallet = llWallet;
    this.tvBalance = tvBalance;
    this.tvBuy = tvBuy;
    this.tvChangePsw = tvChangePsw;
    this.tvExtension = tvExtension;
    this.tvHint = tvHint;
    this.tvJoinin = tvJoinin;
    this.tvName = tvName;
    this.tvOpen = tvOpen;
    this.tvOrder = tvOrder;
    this.tvPhone = tvPhone;
    this.tvRule = tvRule;
    this.tvService = tvService;
    this.tvStyle = tvStyle;
    this.tvTitle = tvTitle;
    this.viewStaus = viewStaus;
    this.wallet = wallet;
  }

  /**
   * The subclass implements this by marking the name and wallet texts dirty and requesting a
   * rebind.
   */
  public abstract void setModel(@Nullable MineModel model);

  @Nullable
  public MineModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable MineViewModel viewmodel);

  @Nullable
  public MineViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineBinding>inflateInternal(inflater, R.layout.activity_mine, null, false, component);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from R.layout.activity_mine.
    return (ActivityMineBinding)bind(component, view, R.layout.activity_mine);
  }
}
