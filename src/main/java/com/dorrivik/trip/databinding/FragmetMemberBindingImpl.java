/*
 * Builds the fragmet_member binding from an inflated view tree: mapBindings collects the root
 * LinearLayout and seven views with ids into an array, whose entries are cast and passed to the
 * parent constructor. State is one dirty bit mask guarded by synchronized blocks: invalidateAll
 * and viewmodel property changes set bits, hasPendingBindings reads them, and executeBindings
 * clears them. The setters only store their variables, and executeBindings writes nothing to the
 * views.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public class FragmetMemberBindingImpl extends FragmetMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the untagged root, so the
        // ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view4, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.tv_balance, 3);
        sViewsWithIds.put(R.id.tv_open, 4);
        sViewsWithIds.put(R.id.tv_hint, 5);
        sViewsWithIds.put(R.id.tv_huiyuan, 6);
        sViewsWithIds.put(R.id.tv_xy, 7);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmetMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmetMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the viewmodel, observed as local field 0 in onFieldChange;
        // each cast index must match the slot in sViewsWithIds.
        super(bindingComponent, root, 1
            , (com.dorrivik.trip.app.customview.RoundImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag stores this binding on the root view
        // so later bind calls on it find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask outright, so a pending 0x1 from a viewmodel change is
                // overwritten, not kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll or a viewmodel change until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: model
        if (1 == variableId) {
            setModel((com.dorrivik.trip.app.ui.mine.model.MineModel) variable);
        }
        // variable id 2: viewmodel
        else if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.MemberViewModel) variable);
        }
        else {
            // Ids other than 1 and 2 return false, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.dorrivik.trip.app.ui.mine.model.MineModel Model) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mModel = Model;
    }
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.main.viewmodel.MemberViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.MemberViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.MemberViewModel Viewmodel, int fieldId) {
        // field id 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the mask to zero, so hasPendingBindings is false until the next invalidation.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
