/*
 * Base binding for the activity_open_member_after layout, exposing an image, an included view
 * typed as a plain View, and the TextViews tvText, tvDate and tvSee. It declares no variables. The
 * static inflate and bind overloads pass the layout id to ViewDataBinding with either a given
 * component or DataBindingUtil's default, and the concrete subclass maps the views by id.
 */
package com.dorrivik.trip.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public abstract class ActivityOpenMemberAfterBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView image;
    /**
     * Typed as a plain View, so callers must cast it to reach anything inside.
     */
    @NonNull
    public final android.view.View include;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvSee;
    @NonNull
    public final android.widget.TextView tvText;
    /**
     * The view arguments arrive from the subclass already cast, in the same order as the fields.
     */
    protected ActivityOpenMemberAfterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image, android.view.View include, android.widget.TextView tvDate, android.widget.TextView tvSee,
        android.widget.TextView tvText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.include = include;
        this.tvDate = tvDate;
        this.tvSee = tvSee;
        this.tvText = tvText;
    }

    /**
     * Inflates with the default component. attachToRoot decides whether the result is added to
     * root.
     */
    @NonNull
    public static ActivityOpenMemberAfterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenMemberAfterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityOpenMemberAfterBinding>inflateInternal(inflater, R.layout.activity_open_member_after, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static ActivityOpenMemberAfterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOpenMemberAfterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityOpenMemberAfterBinding>inflateInternal(inflater, R.layout.activity_open_member_after, null, false, component);
    }
    /**
     * Binds an existing view. The cast requires it to be the root of this layout.
     */
    public static ActivityOpenMemberAfterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOpenMemberAfterBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivityOpenMemberAfterBinding)bind(component, view, R.layout.activity_open_member_after);
    }
}
