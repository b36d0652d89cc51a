/*
 * Holds typed references to the views of the activity_order_detail2 layout, which declares no data
 * variables. The inflate and bind factories pass that layout id to ViewDataBinding and cast its
 * result to this type. ActivityOrderDetail2BindingImpl supplies the views once through the
 * protected constructor. Callers then read the public final fields, including a Baidu MapView and
 * several TextViews.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

public abstract class ActivityOrderDetail2Binding extends ViewDataBinding {

    /**
     * A plain View, so callers cast it or search inside it themselves.
     */
    public final View include;

    public final LinearLayout llFy;

    /**
     * The Baidu map view is handed over as found in the layout; this class makes no map calls of
     * its own.
     */
    public final MapView mapView;

    public final TextView tvCreateaddr;

    public final TextView tvDistance;

    public final TextView tvEndaddr;

    public final TextView tvType;

    public final TextView tvYuguLicheng;

    public final TextView tvYuguPrice;

    public final TextView tvYuyueTime;

    /**
     * Every view argument is stored as given. Seven of them are TextViews, so a swapped pair would
     * compile and silently bind the wrong views.
     */
    protected ActivityOrderDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , View include, LinearLayout llFy, MapView mapView, TextView tvCreateaddr, TextView tvDistance
        , TextView tvEndaddr, TextView tvType, TextView tvYuguLicheng, TextView tvYuguPrice, TextView tvYuyueTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.llFy = llFy;
        this.mapView = mapView;
        this.tvCreateaddr = tvCreateaddr;
        this.tvDistance = tvDistance;
        this.tvEndaddr = tvEndaddr;
        this.tvType = tvType;
        this.tvYuguLicheng = tvYuguLicheng;
        this.tvYuguPrice = tvYuguPrice;
        this.tvYuyueTime = tvYuyueTime;
    }

    @NonNull
    public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetail2Binding>inflateInternal(inflater, com.dorrivik.trip.R.layout.activity_order_detail2, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOrderDetail2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOrderDetail2Binding>inflateInternal(inflater, com.dorrivik.trip.R.layout.activity_order_detail2, null, false, component);
    }
    /**
     * Wraps an already inflated view using the default component; the view should come from
     * activity_order_detail2.
     */
    public static ActivityOrderDetail2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderDetail2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because ViewDataBinding.bind returns the general binding type.
        return (ActivityOrderDetail2Binding)bind(component, view, com.dorrivik.trip.R.layout.activity_order_detail2);
    }
}
