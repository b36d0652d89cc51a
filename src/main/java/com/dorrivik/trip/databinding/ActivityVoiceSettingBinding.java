package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

/**
 * Binding for the voice announcement settings.
 */
public abstract class ActivityVoiceSettingBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final LinearLayout mRootView;

  @NonNull
  public final Switch switchCustomEnd;

  @NonNull
  public final Switch switchCustomStart;

  @NonNull
  public final Switch switchNormalEnd;

  @NonNull
  public final Switch switchNormalStart;

  @NonNull
  public final TextView tvCustomEnd;

  @NonNull
  public final TextView tvCustomEndUpdate;

  @NonNull
  public final TextView tvCustomStart;

  @NonNull
  public final TextView tvCustomStartUpdate;

  protected ActivityVoiceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, View include, LinearLayout mRootView, Switch switchCustomEnd, Switch switchCustomStart, Switch switchNormalEnd, Switch switchNormalStart, TextView tvCustomEnd, TextView tvCustomEndUpdate, TextView tvCustomStart, TextView tvCustomStartUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.mRootView = mRootView;
    this.switchCustomEnd = switchCustomEnd;
    this.switchCustomStart = switchCustomStart;
    this.switchNormalEnd = switchNormalEnd;
    this.switchNormalStart = switchNormalStart;
    this.tvCustomEnd = tvCustomEnd;
    this.tvCustomEndUpdate = tvCustomEndUpdate;
    this.tvCustomStart = tvCustomStart;
    this.tvCustomStartUpdate = tvCustomStartUpdate;
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceSettingBinding>inflateInternal(inflater, R.layout.activity_voice_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceSettingBinding>inflateInternal(inflater, R.layout.activity_voice_setting, null, false, component);
  }

  public static ActivityVoiceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVoiceSettingBinding)bind(component, view, R.layout.activity_voice_setting);
  }
}
