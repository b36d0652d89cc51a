/*
 * Abstract binding for the invite layout, exposing six final view references (an include view,
 * four text views and a MyWebView) and one bindable variable, a MyPromoteModel. The variable is
 * read through getModel and written by the abstract setModel, which the concrete subclass
 * implements and to which its setVariable routes BR.model. The inflate and bind overloads create
 * or attach the binding for R.layout.activity_invite_friends. The shorter forms forward with
 * DataBindingUtil.getDefaultComponent().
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
import com.dorrivik.trip.app.customview.MyWebView;
import com.dorrivik.trip.app.ui.main.model.MyPromoteModel;

/**
 * Binding for the invite screen; the model holds the promotion figures, the views are filled by InviteFriendsViewModel.
 */
public abstract class ActivityInviteFriendsBinding extends ViewDataBinding {
  @NonNull
  public final View include;

  @NonNull
  public final TextView tvNviteNum;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final MyWebView webView;

  @Bindable
  protected MyPromoteModel mModel;

  /**
   * Views follow _localFieldCount in field-name order; mModel is not a parameter and starts out
   * null.
   */
  protected ActivityInviteFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, View include, TextView tvNviteNum, TextView tvRecharge, TextView tvReward, TextView tvShare, MyWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.tvNviteNum = tvNviteNum;
    this.tvRecharge = tvRecharge;
    this.tvReward = tvReward;
    this.tvShare = tvShare;
    this.webView = webView;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setModel(@Nullable MyPromoteModel model);

  @Nullable
  public MyPromoteModel getModel() {
    // Returns null until setModel is called, and after that whatever was last set.
    return mModel;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_friends, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteFriendsBinding>inflateInternal(inflater, R.layout.activity_invite_friends, null, false, component);
  }

  public static ActivityInviteFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInviteFriendsBinding)bind(component, view, R.layout.activity_invite_friends);
  }
}
