/*
 * Abstract binding for the quick settings layout, exposing twenty final view references: an
 * EditText, a FrameLayout, a generic include view, a LinearLayout, a RadioGroup, two RadioButtons,
 * an androidx RecyclerView, four Switch widgets and eight text views. It declares no bindable
 * variable. The inflate overloads inflate R.layout.activity_home_set through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated view. The
 * shorter forms forward with DataBindingUtil.getDefaultComponent(). A concrete subclass supplies
 * every field through the protected constructor.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trip.R;

/**
 * Binding for the quick settings screen.
 */
public abstract class ActivityHomeSetBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flenter;

  /**
   * Typed as plain View, so callers that need a specific widget must cast it or look up its
   * children themselves.
   */
  @NonNull
  public final View include;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton rbD;

  @NonNull
  public final RadioButton rbE;

  /**
   * A plain androidx RecyclerView, unlike the XRecyclerView used by the feedback list and
   * workbench bindings.
   */
  @NonNull
  public final RecyclerView rvRule;

  @NonNull
  public final Switch switchDistanceBtn;

  @NonNull
  public final Switch switchLocationBtn;

  @NonNull
  public final Switch switchPhoneBtn;

  @NonNull
  public final Switch switchTitle;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvJjgz;

  @NonNull
  public final TextView tvLocationRemind;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvSkm;

  @NonNull
  public final TextView tvSkm1;

  @NonNull
  public final TextView tvUpdateFee;

  /**
   * Twenty views follow _localFieldCount in the alphabetical order of the field names. A subclass
   * passing them in any other order would put widgets of the same type into the wrong fields, for
   * example swapping switchDistanceBtn and switchLocationBtn.
   */
  protected ActivityHomeSetBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etTitle, FrameLayout flenter, View include, LinearLayout llPhone, RadioGroup radio, RadioButton rbD, RadioButton rbE, RecyclerView rvRule, Switch switchDistanceBtn, Switch switchLocationBtn, Switch switchPhoneBtn, Switch switchTitle, TextView tvClear, TextView tvJjgz, TextView tvLocationRemind, TextView tvPhone, TextView tvSave, TextView tvSkm, TextView tvSkm1, TextView tvUpdateFee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.flenter = flenter;
    this.include = include;
    this.llPhone = llPhone;
    this.radio = radio;
    this.rbD = rbD;
    this.rbE = rbE;
    this.rvRule = rvRule;
    this.switchDistanceBtn = switchDistanceBtn;
    this.switchLocationBtn = switchLocationBtn;
    this.switchPhoneBtn = switchPhoneBtn;
    this.switchTitle = switchTitle;
    this.tvClear = tvClear;
    this.tvJjgz = tvJjgz;
    this.tvLocationRemind = tvLocationRemind;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
    this.tvSkm = tvSkm;
    this.tvSkm1 = tvSkm1;
    this.tvUpdateFee = tvUpdateFee;
  }

  @NonNull
  public static ActivityHomeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeSetBinding>inflateInternal(inflater, R.layout.activity_home_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent until the caller
    // adds it.
    return ViewDataBinding.<ActivityHomeSetBinding>inflateInternal(inflater, R.layout.activity_home_set, null, false, component);
  }

  public static ActivityHomeSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeSetBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding produced for this view and layout id to this type.
    return (ActivityHomeSetBinding)bind(component, view, R.layout.activity_home_set);
  }
}
