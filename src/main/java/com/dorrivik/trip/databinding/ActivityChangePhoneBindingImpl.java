/*
 * Implements the change-phone binding as two-way text binding between the model's code and
 * newphone strings and the two edit fields. It tracks pending work in a bit set of dirty flags
 * guarded by synchronized(this). Setters and field-change callbacks only raise flags and request a
 * rebind; executeBindings later swaps the flags out under the lock and pushes values into the
 * views. Inverse listeners run the other way, copying typed text back into whichever model is set
 * at the time of the edit.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public class ActivityChangePhoneBindingImpl extends ActivityChangePhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 1 and 2, the edit fields, carry
        // bound expressions and are located by their layout tags instead of ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.til_name, 4);
        sViewsWithIds.put(R.id.til_code, 5);
        sViewsWithIds.put(R.id.tv_getCode, 6);
        sViewsWithIds.put(R.id.btn_enter, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityChangePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the two edit fields at 1 and 2, and the five id-mapped views
        // at 3 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, so observer slot 0 is the only one onFieldChange dispatches.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags that were used to find these views during mapping.
        this.etCode.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after field initialisers, so the listeners below already exist and the all-ones
        // initial flag value is replaced by 0x4 before any binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 means a full rebind, so executeBindings both sets the text and attaches
                // the text watchers.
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
        // Returns false for an id this layout does not declare and leaves the binding unchanged.
        boolean variableSet = true;
        // variable ids: 1 = model, 2 = viewmodel
        if (1 == variableId) {
            setModel((com.dorrivik.trip.app.ui.mine.model.ChangePhoneModel) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.ChangePhoneViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrivik.trip.app.ui.mine.model.ChangePhoneModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Flag 0x2 makes the next executeBindings re-read the model's strings; it does not
            // re-attach the watchers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.mine.viewmodel.ChangePhoneViewModel Viewmodel) {
        // Only stores the reference: no flag is raised, no rebind is requested, and
        // executeBindings never reads it.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.ChangePhoneViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.mine.viewmodel.ChangePhoneViewModel Viewmodel, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            // A change reported for one specific property id is not handled and causes no rebind.
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a flag raised while the views are
            // being updated schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCode = null;
        java.lang.String modelNewphone = null;
        com.dorrivik.trip.app.ui.mine.model.ChangePhoneModel model = mModel;

        // Mask 0x6 covers a model change (0x2) and a full rebind (0x4); with a null model both
        // strings stay null and the fields are set to null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.code
                    modelCode = model.getCode();
                    // read model.newphone
                    modelNewphone = model.getNewphone();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, modelCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelNewphone);
        }
        // Only the full-rebind flag attaches the watchers, so they are installed once per
        // invalidateAll; a later setModel alone (flags 0x2) skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
    }
    /**
     * Fires on each edit of etCode; it reads mModel at call time, so text typed before a model is
     * set is not copied into any model.
     */
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code
            //         is model.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.dorrivik.trip.app.ui.mine.model.ChangePhoneModel model = mModel;


            if ((model) != null) {
                model.setCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Works the same way for etName and the model's newphone; with a null model the edit is not
     * copied anywhere.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.newphone
            //         is model.setNewphone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            com.dorrivik.trip.app.ui.mine.model.ChangePhoneModel model = mModel;


            if ((model) != null) {
                model.setNewphone(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
