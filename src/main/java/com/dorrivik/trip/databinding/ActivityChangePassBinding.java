/*
 * Declares handles for the seven views of the change-password layout, a bindable ChangePassModel,
 * and the static factories that create the binding. inflate reaches
 * ViewDataBinding.inflateInternal with R.layout.activity_change_pass, and bind wraps a view
 * already inflated from that layout. The model arrives through setModel, which the subclass
 * implements to store mModel and schedule a rebind. getModel returns whatever was stored last.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.mine.model.ChangePassModel;

/**
 * Binding for the change-password screen; the four edit fields are two-way bound to the model.
 */
public abstract class ActivityChangePassBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNewpwd;

  @NonNull
  public final EditText etNewpwd0;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final View include;

  @NonNull
  public final TextView tvGetCode;

  @Bindable
  protected ChangePassModel mModel;

  /**
   * The subclass passes 0 observed fields, so the model is held but not watched for changes.
   */
  protected ActivityChangePassBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEnter, EditText etCode, EditText etNewpwd, EditText etNewpwd0, EditText etPhone, View include, TextView tvGetCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.etCode = etCode;
    this.etNewpwd = etNewpwd;
    this.etNewpwd0 = etNewpwd0;
    this.etPhone = etPhone;
    this.include = include;
    this.tvGetCode = tvGetCode;
  }

  /**
   * Implementations store the model and request a rebind so the edit fields show its values;
   * passing null leaves all four fields with null text.
   */
  public abstract void setModel(@Nullable ChangePassModel model);

  @Nullable
  public ChangePassModel getModel() {
    // Returns null until setModel has been called.
    return mModel;
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root at once.
    return ViewDataBinding.<ActivityChangePassBinding>inflateInternal(inflater, R.layout.activity_change_pass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePassBinding>inflateInternal(inflater, R.layout.activity_change_pass, null, false, component);
  }

  public static ActivityChangePassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePassBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePassBinding)bind(component, view, R.layout.activity_change_pass);
  }
}
