/*
 * Keeps four EditText fields and a ChangePassModel in step in both directions. executeBindings
 * copies phone, code, newpwd and newpwd0 from the model into the fields, and it attaches one text
 * watcher per field whose InverseBindingListener writes each edit back through the matching
 * setter. Two dirty bits drive this: 0x1L marks a new model and 0x2L marks a full refresh. A
 * setModel call refreshes only the text, while invalidateAll also reattaches the watchers. The
 * model itself is not observed, so changes made inside it reach the fields only after setModel or
 * invalidateAll.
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
 * Generated-style binding for activity_change_pass.xml.
 */
public class ActivityChangePassBindingImpl extends ActivityChangePassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the three views that have only an id, in slots 5 to 7; the constructor casts show
        // that slots 1 to 4 hold the four EditTexts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 5);
        sViewsWithIds.put(R.id.tv_getCode, 6);
        sViewsWithIds.put(R.id.btn_enter, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in etPhone: it reads the current text as a String and passes it
        // to setPhone.
        @Override
        public void onChange() {
            // Inverse of model.phone
            //         is model.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.dorrivik.trip.app.ui.mine.model.ChangePassModel model = mModel;

            // With no model set, the typed text is not copied into any model.
            if ((model) != null) {
                model.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.code
            //         is model.setCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etCode);
            com.dorrivik.trip.app.ui.mine.model.ChangePassModel model = mModel;

            if ((model) != null) {
                model.setCode(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Copies etNewpwd into newpwd only; etNewpwd0 has its own listener, which calls setNewpwd0.
     */
    private InverseBindingListener etNewpwdandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.newpwd
            //         is model.setNewpwd((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewpwd);
            com.dorrivik.trip.app.ui.mine.model.ChangePassModel model = mModel;

            if ((model) != null) {
                model.setNewpwd(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener etNewpwd0androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.newpwd0
            //         is model.setNewpwd0((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etNewpwd0);
            com.dorrivik.trip.app.ui.mine.model.ChangePassModel model = mModel;

            if ((model) != null) {
                model.setNewpwd0(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityChangePassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 8 slots: the root plus seven views, with the EditTexts in slots 1 to 4 and
        // the id table's views in slots 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityChangePassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] (btn_enter) is passed first and bindings[1] (etPhone) fifth, because the
        // superclass parameters follow alphabetical field order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags mapBindings used to find the four EditTexts, which the id table does not
        // list.
        this.etPhone.setTag(null);
        this.etCode.setTag(null);
        this.etNewpwd.setTag(null);
        this.etNewpwd0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2L, which executeBindings treats as a full refresh: it both
                // reloads the text (mask 0x3L) and attaches the watchers (mask 0x2L).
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
        // Only BR.model is accepted; any other id returns false, so the caller knows it was not
        // applied.
        if (BR.model == variableId) {
            setModel((com.dorrivik.trip.app.ui.mine.model.ChangePassModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrivik.trip.app.ui.mine.model.ChangePassModel Model) {
        // The model is stored before the flag is set, so the pass scheduled below reads this
        // model; no listener is registered on it.
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps any unprocessed 0x2L from invalidateAll, so a model set before the
            // first pass still gets its watchers attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observable was registered, so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. If setModel runs on another thread
            // after this point, it sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelPhone = null;
        java.lang.String modelCode = null;
        java.lang.String modelNewpwd = null;
        java.lang.String modelNewpwd0 = null;
        // Read once into a local, so all four getters below use the same model even if setModel
        // runs in the meantime.
        com.dorrivik.trip.app.ui.mine.model.ChangePassModel model = mModel;

        // Example: after the constructor, dirtyFlags is 0x2L, and 0x2L & 0x3L is nonzero, so the
        // getters run if a model exists. After a setModel call alone it is 0x1L, which also
        // passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all four strings stay null, so the fields below end up empty.
                if (model != null) {
                    // read model.phone
                    modelPhone = model.getPhone();
                    // read model.code
                    modelCode = model.getCode();
                    // read model.newpwd
                    modelNewpwd = model.getNewpwd();
                    // read model.newpwd0
                    modelNewpwd0 = model.getNewpwd0();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a field untouched when its content already
            // matches, so writing back text the user just typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, modelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCode, modelCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewpwd, modelNewpwd);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etNewpwd0, modelNewpwd0);
        }
        // Watchers are attached on the first pass and after invalidateAll, not on each setModel
        // call.
        if ((dirtyFlags & 0x2L) != 0) {

            // Because the before-change, on-change and after-change callbacks are all null, the
            // inverse listener is the only work done on each edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewpwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewpwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etNewpwd0, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNewpwd0androidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
