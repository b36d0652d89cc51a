/*
 * Declares the binding for the activity_recycler layout. It exposes the root LinearLayout, an
 * included view, a SmartRefreshLayout wrapping a RecyclerView, and a text view. Static factories
 * either inflate the layout or attach to an existing view. Overloads that take no component use
 * the default one, and the deprecated forms ask ViewDataBinding to create the concrete binding for
 * this layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final View include;

    /**
     * This is the layout's root, published like the other views so callers can reach it without
     * calling getRoot and casting.
     */
    @NonNull
    public final LinearLayout mRootView;

    /**
     * The refresh container around the list. Its pull and load behaviour is configured by callers,
     * not here.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView tvEnter;

    @NonNull
    public final RecyclerView xrecycler;

    /**
     * Only stores the view references once the base class has recorded the component, root and
     * observed-field count. The subclass supplies the views in this parameter order.
     */
    protected ActivityRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, View include, LinearLayout mRootView, SmartRefreshLayout refreshLayout, TextView tvEnter, RecyclerView xrecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.mRootView = mRootView;
        this.refreshLayout = refreshLayout;
        this.tvEnter = tvEnter;
        this.xrecycler = xrecycler;
    }

    @NonNull
    public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the new views stay
        // detached.
        return ViewDataBinding.<ActivityRecyclerBinding>inflateInternal(inflater, R.layout.activity_recycler, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the inflated tree is returned unattached.
        return ViewDataBinding.<ActivityRecyclerBinding>inflateInternal(inflater, R.layout.activity_recycler, null, false, component);
    }

    public static ActivityRecyclerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
        // Finds or creates the binding for a view already inflated from activity_recycler. The
        // layout id selects the binding class, which makes the cast hold.
        return (ActivityRecyclerBinding)bind(component, view, R.layout.activity_recycler);
    }
}
