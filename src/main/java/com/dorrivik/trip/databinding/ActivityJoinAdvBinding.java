/*
 * Abstract binding for the advertiser join layout, exposing two EditText fields, a generic include
 * view and a text view, plus one bindable JoinAdvModel variable. The model is read through
 * getModel and replaced through the abstract setModel. The inflate and bind overloads create or
 * attach the binding for R.layout.activity_join_adv. The shorter forms forward with
 * DataBindingUtil.getDefaultComponent().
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
import com.dorrivik.trip.app.ui.mine.model.JoinAdvModel;

/**
 * Binding for the advertiser join form; the edit fields are two-way bound to the model.
 */
public abstract class ActivityJoinAdvBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSubcontent;

  @NonNull
  public final EditText etSubphone;

  @NonNull
  public final View include;

  @NonNull
  public final TextView tvEnter;

  @Bindable
  protected JoinAdvModel mModel;

  /**
   * Views follow _localFieldCount in field-name order, so etSubcontent comes before etSubphone
   * whatever their order in the layout.
   */
  protected ActivityJoinAdvBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSubcontent, EditText etSubphone, View include, TextView tvEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSubcontent = etSubcontent;
    this.etSubphone = etSubphone;
    this.include = include;
    this.tvEnter = tvEnter;
  }

  /**
   * Implementations store the model and schedule a rebind; with a null model, the edit fields are
   * cleared and typed text is not saved anywhere.
   */
  public abstract void setModel(@Nullable JoinAdvModel model);

  @Nullable
  public JoinAdvModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityJoinAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, since the four-argument form is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinAdvBinding>inflateInternal(inflater, R.layout.activity_join_adv, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJoinAdvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJoinAdvBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityJoinAdvBinding>inflateInternal(inflater, R.layout.activity_join_adv, null, false, component);
  }

  public static ActivityJoinAdvBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJoinAdvBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityJoinAdvBinding)bind(component, view, R.layout.activity_join_adv);
  }
}
