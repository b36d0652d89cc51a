/*
 * Concrete binding for activity_signin that keeps two EditTexts in step with a SignModel in both
 * directions. setModel stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * When either bit is set, executeBindings copies phone and code into etName and etCode; it
 * installs the text watchers only when bit 0x2 is set. The watchers call the two listeners, which
 * read the edited text and write it into the current model. The model itself is not observed, so
 * values changed directly on it reach the views only after another setModel or invalidateAll.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.BR;
import com.dorrivik.trip.R;

/**
 * Generated-style binding for activity_signin.xml.
 */
public class ActivitySigninBindingImpl extends ActivitySigninBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 2 are absent from this table. Slot 0 is the root, and slots 1 and 2 are
        // etName and etCode, which carry bindings and are found through their binding tags rather
        // than by id. With those, 15 slots are mapped.
        sViewsWithIds.put(R.id.include, 3);
        sViewsWithIds.put(R.id.iv_cha, 4);
        sViewsWithIds.put(R.id.til_pass, 5);
        sViewsWithIds.put(R.id.tv_getCode, 6);
        sViewsWithIds.put(R.id.til_passWord, 7);
        sViewsWithIds.put(R.id.et_passWord, 8);
        sViewsWithIds.put(R.id.tv_changeType, 9);
        sViewsWithIds.put(R.id.check, 10);
        sViewsWithIds.put(R.id.tv_xieyi, 11);
        sViewsWithIds.put(R.id.tvZc, 12);
        sViewsWithIds.put(R.id.btn_enter, 13);
        sViewsWithIds.put(R.id.llRegister, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in etName through the watcher installed in executeBindings. It
        // reads the text as a String and writes it to the model that is current at that moment,
        // and does nothing while no model is set.
        @Override
        public void onChange() {
            // Inverse of model.phone
            //         is model.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            com.dorrivik.trip.app.ui.entrance.model.SignModel model = mModel;

            if ((model) != null) {
                model.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for etCode into setCode; with a null model the typed code is not stored
        // anywhere.
        @Override
        public void onChange() {
            // Inverse of model.code
            //         is model.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.dorrivik.trip.app.ui.entrance.model.SignModel model = mModel;

            if ((model) != null) {
                model.setCode(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivitySigninBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySigninBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts follow the base constructor's parameter order, not slot order: etCode comes
        // from bindings[2] and etName from bindings[1], the slots those views hold.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags the two edit fields carried for mapping.
        this.etName.setTag(null);
        this.etCode.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass both writes the model values and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it. executeBindings tests it alone to decide whether
                // to attach watchers, and the 0x3 mask also includes it, so the texts are
                // refreshed as well.
                mDirtyFlags = 0x2L;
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
        // Only BR.model is accepted; any other id returns false, telling the caller that the
        // variable does not belong to this layout.
        if (BR.model == variableId) {
            setModel((com.dorrivik.trip.app.ui.entrance.model.SignModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrivik.trip.app.ui.entrance.model.SignModel Model) {
        // The model is stored before the flag is set, so the pass requested below reads the new
        // instance. No observer is registered on it.
        this.mModel = Model;
        synchronized(this) {
            // Setting only 0x1 rewrites the texts but leaves the watchers in place; they read
            // mModel at each change, so they follow the new model anyway.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, which is itself observable, that BR.model changed.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setModel that arrives during the
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPhone = null;
        java.lang.String modelCode = null;
        com.dorrivik.trip.app.ui.entrance.model.SignModel model = mModel;

        // Example: after only setModel, dirtyFlags is 0x1, so 0x1 & 0x3 is non-zero and the texts
        // are refreshed, while 0x1 & 0x2 is zero and the watchers are left alone. After
        // invalidateAll the value is 0x2, and both steps run.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model both strings stay null, and the fields are set from null.
                if (model != null) {
                    // read model.phone
                    modelPhone = model.getPhone();
                    // read model.code
                    modelCode = model.getCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter leaves a field untouched when its text already equals the value, so a
            // watcher that has just written the same text into the model does not start a loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, modelCode);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Null before, on and after callbacks attach only the inverse listener, so each edit
            // reaches onChange above.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
