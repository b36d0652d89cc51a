/*
 * Declares the typed handle for the fragmet_member layout: it holds final references to seven
 * views, the bindable model and viewmodel variables, and static factories that inflate or attach
 * the layout. Each factory resolves its arguments down to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragmet_member, and the result is cast to this type. A
 * subclass supplies the two setters and hands the looked-up views to the constructor.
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
import com.dorrivik.trip.app.customview.RoundImageView;
import com.dorrivik.trip.app.ui.main.viewmodel.MemberViewModel;
import com.dorrivik.trip.app.ui.mine.model.MineModel;

/**
 * Abstract so that a concrete subclass decides how setting model or viewmodel affects the views;
 * callers only see this type.
 */
public abstract class FragmetMemberBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so callers can read
   * it directly after inflate or bind.
   */
  @NonNull
  public final RoundImageView bg;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvHuiyuan;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final View view4;

  /**
   * Written only by the subclass setters; the getters below return whatever was last set, or null
   * before any set.
   */
  @Bindable
  protected MineModel mModel;

  @Bindable
  protected MemberViewModel mViewmodel;

  /**
   * The subclass passes the views in this fixed order, and _localFieldCount tells ViewDataBinding
   * how many observed fields to track.
   */
  protected FragmetMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView bg, TextView tvBalance, TextView tvHint, TextView tvHuiyuan, TextView tvOpen,
      TextView tvXy, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.tvBalance = tvBalance;
    this.tvHint = tvHint;
    this.tvHuiyuan = tvHuiyuan;
    this.tvOpen = tvOpen;
    this.tvXy = tvXy;
    this.view4 = view4;
  }

  public abstract void setModel(@Nullable MineModel model);

  @Nullable
  public MineModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable MemberViewModel viewmodel);

  @Nullable
  public MemberViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmetMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so a plain inflate call gets the same result as passing
    // it explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragmet_member, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmetMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because R.layout.fragmet_member maps to this binding class; attachToRoot
    // false leaves adding the view to the caller.
    return (FragmetMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragmet_member, root, attachToRoot, component);
  }

  @NonNull
  public static FragmetMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragmet_member, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmetMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmetMemberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragmet_member, null, false, component);
  }

  /**
   * For a view already inflated from fragmet_member, such as one passed to a fragment's
   * onViewCreated.
   */
  public static FragmetMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmetMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the protected ViewDataBinding.bind, which looks up the binding for this layout
    // id and view.
    return (FragmetMemberBinding)bind(component, view, R.layout.fragmet_member);
  }
}
