/*
 * Declares the typed view holder for the activity_xrecycler layout. It exposes four views, among
 * them the root ConstraintLayout and an XRecyclerView, and has no bindable variables. The static
 * inflate overloads build the tree from the layout, and the bind overloads wrap an existing tree.
 * The shorter forms forward DataBindingUtil's default component to the longer ones.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.xrecyclerview.XRecyclerView;
import com.dorrivik.trip.R;

public abstract class ActivityXrecyclerBinding extends ViewDataBinding {
    public final View include;
    public final ConstraintLayout mRootView;
    public final TextView tvEnter;
    public final XRecyclerView xrecycler;

    /**
     * Only stores the views handed in by the subclass, which decides which slot of the layout
     * feeds each one.
     */
    protected ActivityXrecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View include, ConstraintLayout mRootView, TextView tvEnter, XRecyclerView xrecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        this.mRootView = mRootView;
        this.tvEnter = tvEnter;
        this.xrecycler = xrecycler;
    }

    public static ActivityXrecyclerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The parent supplies layout parameters, and attachToRoot decides whether the new tree is
     * added to it.
     */
    @Deprecated
    public static ActivityXrecyclerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityXrecyclerBinding>inflateInternal(inflater, R.layout.activity_xrecycler, root, attachToRoot, bindingComponent);
    }

    public static ActivityXrecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityXrecyclerBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // With no parent, the root view is left unattached and gets no parent layout parameters.
        return ViewDataBinding.<ActivityXrecyclerBinding>inflateInternal(inflater, R.layout.activity_xrecycler, null, false, bindingComponent);
    }

    public static ActivityXrecyclerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityXrecyclerBinding bind(View view, Object bindingComponent) {
        // The layout id tells the base class which binding to create for the given view. The cast
        // assumes it matches this type.
        return (ActivityXrecyclerBinding)bind(bindingComponent, view, R.layout.activity_xrecycler);
    }
}
