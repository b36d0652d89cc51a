/*
 * Holds typed references to ten views of the activity_service layout plus a bindable ServiceModel,
 * and offers static factories that inflate that layout or bind an existing tree into this type.
 * The model is set through the abstract setModel. ActivityServiceBindingImpl implements it by
 * storing the model in mModel and scheduling a pass that copies three of its strings into tvPhone,
 * tvQq and tvWeixin.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.mine.model.ServiceModel;

public abstract class ActivityServiceBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView weixin;

  /**
   * Protected so the subclass's executeBindings can read it directly. It is null until setModel is
   * called.
   */
  @Bindable
  protected ServiceModel mModel;

  /**
   * Views arrive by position from the subclass's array, so reordering these parameters without
   * changing that call would swap views or fail at a cast.
   */
  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View include, View line0, View line1, View line3, TextView phone, TextView qq,
      TextView tvPhone, TextView tvQq, TextView tvWeixin, TextView weixin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.line0 = line0;
    this.line1 = line1;
    this.line3 = line3;
    this.phone = phone;
    this.qq = qq;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvWeixin = tvWeixin;
    this.weixin = weixin;
  }

  /**
   * Implementations store the model and request a rebind. A null model is accepted.
   */
  public abstract void setModel(@Nullable ServiceModel Model);

  @Nullable
  public ServiceModel getModel() {
    // Returns whatever setModel stored last, or null before any call.
    return mModel;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link  #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link  #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller places getRoot() into a hierarchy itself.
    return (ActivityServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_service, null, false, component);
  }

  public static ActivityServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link  #bind(View)}
   */
  @Deprecated
  public static ActivityServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_service, since the result is cast
    // to this type.
    return (ActivityServiceBinding)bind(component, view, R.layout.activity_service);
  }
}
