/*
 * Holds typed references to twelve views of the activity_rule_template layout, and offers static
 * factories that inflate that layout or bind an existing view tree into this type. No data
 * variables are declared, so the binding carries only view references. Each factory without a
 * component argument forwards to the deprecated overload with DataBindingUtil's default component.
 * That overload hands the layout id to ViewDataBinding and casts the result.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trip.R;

public abstract class ActivityRuleTemplateBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flenter;

  @NonNull
  public final View include;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton rbD;

  @NonNull
  public final RadioButton rbE;

  @NonNull
  public final RecyclerView rvRule;

  @NonNull
  public final NestedScrollView scrollable;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEnter;

  /**
   * Parameter order is the contract with the subclass, which passes views by position from its
   * array. _localFieldCount is forwarded to ViewDataBinding as the number of observable slots.
   */
  protected ActivityRuleTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, FrameLayout flenter, View include, RadioGroup radio, RadioButton rbD,
      RadioButton rbE, RecyclerView rvRule, NestedScrollView scrollable, TextView textView,
      TextView textView2, TextView tvClear, TextView tvEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.flenter = flenter;
    this.include = include;
    this.radio = radio;
    this.rbD = rbD;
    this.rbE = rbE;
    this.rvRule = rvRule;
    this.scrollable = scrollable;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvClear = tvClear;
    this.tvEnter = tvEnter;
  }

  @NonNull
  public static ActivityRuleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot behave as in LayoutInflater.inflate: with attachToRoot true, the
    // inflated views are added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link  #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ActivityRuleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because inflateInternal builds the binding class tied to
    // R.layout.activity_rule_template.
    return (ActivityRuleTemplateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_rule_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRuleTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link  #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ActivityRuleTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach set to false means the caller must add getRoot() to a view
    // hierarchy itself.
    return (ActivityRuleTemplateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_rule_template, null, false, component);
  }

  public static ActivityRuleTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link  #bind(View)}
   */
  @Deprecated
  public static ActivityRuleTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_rule_template, because the result
    // is cast to this type.
    return (ActivityRuleTemplateBinding)bind(component, view, R.layout.activity_rule_template);
  }
}
