/*
 * Concrete binding for the workbench layout, which has no variables. A static table gives thirteen
 * view ids slots 1 to 13 in the array that mapBindings fills. Slot 0 is the root, which goes
 * straight into the inherited mRootView field, so this class declares no private root field. The
 * dirty flag is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings,
 * each under the object's lock.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

/**
 * Generated-style binding for activity_gzt.xml.
 */
public class ActivityGztBindingImpl extends ActivityGztBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.ivMine, 2);
        // The resource id iv_msg differs from the field name; slot 3 is what ties it to ivMsg.
        sViewsWithIds.put(R.id.iv_msg, 3);
        sViewsWithIds.put(R.id.isNew, 4);
        sViewsWithIds.put(R.id.tvOrderNum, 5);
        sViewsWithIds.put(R.id.tvOrderMoney, 6);
        sViewsWithIds.put(R.id.viewflipper, 7);
        sViewsWithIds.put(R.id.llOrder, 8);
        sViewsWithIds.put(R.id.llMessage, 9);
        sViewsWithIds.put(R.id.llMore, 10);
        sViewsWithIds.put(R.id.xrecycler, 11);
        sViewsWithIds.put(R.id.tvClose, 12);
        sViewsWithIds.put(R.id.tvOpen, 13);
    }
    // views

    public ActivityGztBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: the root plus thirteen id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityGztBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. For example, isNew comes
        // first and takes bindings[4], the slot the table gives R.id.isNew, while mRootView takes
        // bindings[0].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.dorrivik.trip.app.customview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ViewFlipper) bindings[7]
            , (com.example.xrecyclerview.XRecyclerView) bindings[11]
            );
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets the single flag 0x1L, and requestRebind then schedules
                // executeBindings.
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
            // Only the flag is cleared and no view is written, so pending bindings end here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
