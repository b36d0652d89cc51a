/*
 * Declares the fourteen view fields of the sign-in layout and its one bindable variable, a
 * SignModel, plus static factories that inflate or bind activity_signin. The constructor sets the
 * view fields once. The concrete subclass's setModel stores the model in mModel, and getModel
 * reads it back. Every inflate path ends in ViewDataBinding.inflateInternal and every bind path in
 * ViewDataBinding.bind, both keyed by R.layout.activity_signin, with DataBindingUtil's default
 * component used when none is passed.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.entrance.model.SignModel;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for the sign-in screen; phone and SMS code are two-way bound to the model.
 */
public abstract class ActivitySigninBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassWord;

  @NonNull
  public final View include;

  @NonNull
  public final ImageView ivCha;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextInputLayout tilPass;

  @NonNull
  public final TextInputLayout tilPassWord;

  @NonNull
  public final TextView tvChangeType;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvZc;

  @Bindable
  protected SignModel mModel;

  /**
   * The subclass passes each view cast from its mapped slot, and the order of these parameters is
   * the order those casts must follow.
   */
  protected ActivitySigninBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnEnter, CheckBox check, EditText etCode, EditText etName, EditText etPassWord, View include, ImageView ivCha, LinearLayout llRegister, TextInputLayout tilPass, TextInputLayout tilPassWord, TextView tvChangeType, TextView tvGetCode, TextView tvXieyi, TextView tvZc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnter = btnEnter;
    this.check = check;
    this.etCode = etCode;
    this.etName = etName;
    this.etPassWord = etPassWord;
    this.include = include;
    this.ivCha = ivCha;
    this.llRegister = llRegister;
    this.tilPass = tilPass;
    this.tilPassWord = tilPassWord;
    this.tvChangeType = tvChangeType;
    this.tvGetCode = tvGetCode;
    this.tvXieyi = tvXieyi;
    this.tvZc = tvZc;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind so that etName and
   * etCode are refreshed from its phone and code. Passing null is allowed; the next pass then sets
   * both fields from null values.
   */
  public abstract void setModel(@Nullable SignModel model);

  @Nullable
  public SignModel getModel() {
    // Returns whatever was last passed to setModel, or null before any call.
    return mModel;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null, and then attachToRoot has no parent to attach the tree to.
    return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent leaves the caller to add getRoot() to its own container.
    return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, null, false, component);
  }

  public static ActivitySigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySigninBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_signin layout.
    return (ActivitySigninBinding)bind(component, view, R.layout.activity_signin);
  }
}
