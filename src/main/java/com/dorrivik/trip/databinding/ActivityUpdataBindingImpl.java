/*
 * Concrete binding for activity_updata that shows the view model's versionName in tvVersion and
 * keeps it current. It observes two local field slots: slot 1 holds the view model given to
 * setViewmodel, and slot 0 holds the ObservableField<String> read from it during executeBindings.
 * A whole-object change sets bit 0x1 for versionName or 0x2 for the view model, and invalidateAll
 * sets 0x4. Any of the three bits makes the next pass reread versionName and reset the text. Slot
 * 0 can only be registered after the view model has been read, so it is refreshed on every pass.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.BR;
import com.dorrivik.trip.R;

/**
 * Generated-style binding for activity_updata.xml.
 */
public class ActivityUpdataBindingImpl extends ActivityUpdataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, and slot 1 is tvVersion, which carries a binding and is found by its
        // tag. That leaves ids 2 and 3, and 4 slots are mapped.
        sViewsWithIds.put(R.id.include, 2);
        sViewsWithIds.put(R.id.btn_enter, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUpdataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityUpdataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots used with updateRegistration: 0 for versionName
        // and 1 for the view model.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that tvVersion carried for mapping.
        this.tvVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 has no variable behind it, but it falls inside the 0x7 mask, so the first
                // pass still sets the text.
                mDirtyFlags = 0x4L;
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
        // Only BR.viewmodel is accepted; any other id returns false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.UpDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.mine.viewmodel.UpDataViewModel Viewmodel) {
        // Replaces any earlier observation in slot 1 with the new view model, so only the current
        // one reaches onFieldChange. Passing null removes the observation.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is versionName and 1 is the view
        // model. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.UpDataViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelVersionName(androidx.databinding.ObservableField<java.lang.String> ViewmodelVersionName, int fieldId) {
        // ObservableField.set notifies with BR._all, so every new version string sets bit 0x1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.mine.viewmodel.UpDataViewModel Viewmodel, int fieldId) {
        // Only a change reported for all properties counts; a notifyPropertyChanged for one
        // specific id falls through and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets
            // a fresh bit and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewmodelVersionName = null;
        java.lang.String viewmodelVersionNameGet = null;
        com.dorrivik.trip.app.ui.mine.viewmodel.UpDataViewModel viewmodel = mViewmodel;

        // Example: if only versionName got a new value, dirtyFlags is 0x1, and 0x1 & 0x7 is
        // non-zero. Every one of the three bits leads to the same work, a full reread.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.versionName
                    viewmodelVersionName = viewmodel.getVersionName();
                }
                // This runs on each pass, even with null. A swapped view model or a new field
                // object then replaces the old observation, and the earlier field stops triggering
                // rebinds.
                updateRegistration(0, viewmodelVersionName);

                // With no view model or no field, the text is set from null.
                if (viewmodelVersionName != null) {
                    // read viewmodel.versionName.get()
                    viewmodelVersionNameGet = viewmodelVersionName.get();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter skips the write when tvVersion already shows the same text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewmodelVersionNameGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.versionName
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
