/*
 * Holds typed references to the views of the activity_order_detail layout. That layout has no data
 * variables, and its views include a Baidu MapView, a CircleImageView and several ImageViews and
 * TextViews. The static inflate and bind methods pass the layout id to ViewDataBinding and cast
 * the binding it returns. ActivityOrderDetailBindingImpl fills the public final fields once
 * through the protected constructor, and callers read them directly afterward.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.dorrivik.trip.app.customview.CircleImageView;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {

    /**
     * A plain View, so callers cast it or search its children themselves.
     */
    public final View include;

    public final ImageView ivDh;

    public final ImageView ivDhEnd;

    /**
     * Typed as the app's CircleImageView rather than ImageView, so its own methods are reachable
     * without a cast.
     */
    public final CircleImageView ivIcon;

    public final ImageView ivPhone;

    /**
     * Receives the root LinearLayout, which ActivityOrderDetailBindingImpl takes from slot 0.
     */
    public final LinearLayout mRootView;

    public final MapView mapView;

    public final TextView tvBottom;

    public final TextView tvCancelOrder;

    public final TextView tvCreateaddr;

    public final TextView tvEndaddr;

    public final TextView tvHint;

    public final TextView tvName;

    /**
     * Arguments are stored exactly as given. Several share a type (four ImageViews, six
     * TextViews), so the order must match the subclass call, or fields would silently refer to the
     * wrong views.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View include, ImageView ivDh, ImageView ivDhEnd, CircleImageView ivIcon, ImageView ivPhone
        , LinearLayout mRootView, MapView mapView, TextView tvBottom, TextView tvCancelOrder
        , TextView tvCreateaddr, TextView tvEndaddr, TextView tvHint, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.ivDh = ivDh;
        this.ivDhEnd = ivDhEnd;
        this.ivIcon = ivIcon;
        this.ivPhone = ivPhone;
        this.mRootView = mRootView;
        this.mapView = mapView;
        this.tvBottom = tvBottom;
        this.tvCancelOrder = tvCancelOrder;
        this.tvCreateaddr = tvCreateaddr;
        this.tvEndaddr = tvEndaddr;
        this.tvHint = tvHint;
        this.tvName = tvName;
    }

    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, com.dorrivik.trip.R.layout.activity_order_detail, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, com.dorrivik.trip.R.layout.activity_order_detail, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_order_detail, using the default component.
     */
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (ActivityOrderDetailBinding)bind(component, view, com.dorrivik.trip.R.layout.activity_order_detail);
    }
}
