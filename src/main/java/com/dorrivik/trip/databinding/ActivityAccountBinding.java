/*
 * Declares the view handles for the account layout and the static ways to get them. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.activity_account. Each bind
 * overload casts what the library returns for a view that already exists. The overloads that take
 * no component pass DataBindingUtil.getDefaultComponent(). The fields are final and the subclass
 * constructor fills each one once, so callers read views directly instead of looking them up by
 * id.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dorrivik.trip.R;

/**
 * Binding for the account screen; AccountViewModel fills viewPager with the two tabs.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount goes on to ViewDataBinding; the subclass passes 0 because nothing here is
   * observed.
   */
  protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, View include, TextView tvBalance, TextView tvMember, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.tvBalance = tvBalance;
    this.tvMember = tvMember;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: when it is true and root is non-null, the new tree is
    // added to root.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout params on the root element are not resolved against any
    // container, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
  }

  public static ActivityAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
  }
}
