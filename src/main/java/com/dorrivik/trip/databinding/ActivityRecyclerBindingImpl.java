/*
 * Implements the recycler binding for a layout that has no variables or expressions. The
 * constructor maps five views by id into an array, hands them to the base class and marks the
 * binding dirty. executeBindings then only clears that state. Slot 0 is the root LinearLayout,
 * which the base class stores as mRootView.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivik.trip.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityRecyclerBindingImpl extends ActivityRecyclerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These fill slots 1 to 4, and the root takes slot 0, so mapBindings is asked for 5
        // entries.
        sViewsWithIds.put(R.id.include, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.xrecycler, 3);
        sViewsWithIds.put(R.id.tvEnter, 4);
    }

    public ActivityRecyclerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityRecyclerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table, not the parameter order. For example, slot 4 becomes tvEnter
        // and slot 3 becomes xrecycler, so the table and this list must change together.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (SmartRefreshLayout) bindings[2]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            );
        // Clears the root's lookup tag before setRootTag stores this binding on the root, so a
        // later bind on that view returns this instance.
        this.mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first rebind. hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as handled and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into views, so a rebind only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
