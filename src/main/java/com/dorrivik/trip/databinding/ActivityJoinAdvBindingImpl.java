/*
 * Concrete binding that keeps the two EditText fields and a JoinAdvModel in step in both
 * directions. executeBindings copies subphone and subcontent from the model into the edit fields,
 * and the two InverseBindingListener fields copy typed text back through the model's setters.
 * mDirtyFlags uses two bits: 0x1L for a new model from setModel and 0x2L for a full rebind from
 * invalidateAll. The text watchers are attached only on a full rebind. The edit fields are absent
 * from the id table and reach slots 1 and 2 as bound views.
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
 * Generated-style binding for activity_join_adv.xml.
 */
public class ActivityJoinAdvBindingImpl extends ActivityJoinAdvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 3);
        // The array from mapBindings holds the root at 0, etSubphone at 1 and etSubcontent at 2,
        // then these two ids at 3 and 4.
        sViewsWithIds.put(R.id.tv_enter, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etSubphoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.subphone
            //         is model.setSubphone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSubphone);
            // mModel is read once into a local, so the null check and the setter see the same
            // model; with no model set, the typed text is dropped.
            com.dorrivik.trip.app.ui.mine.model.JoinAdvModel model = mModel;

            if ((model) != null) {
                model.setSubphone(((java.lang.String) callbackArg_0));
            }
        }
    };
    private InverseBindingListener etSubcontentandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.subcontent
            //         is model.setSubcontent((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etSubcontent);
            // The same applies to subcontent: text from etSubcontent reaches setSubcontent only
            // while a model is set.
            com.dorrivik.trip.app.ui.mine.model.JoinAdvModel model = mModel;

            if ((model) != null) {
                model.setSubcontent(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityJoinAdvBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityJoinAdvBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The two edit fields carry binding tags, which are cleared here once mapBindings has
        // found them.
        this.etSubphone.setTag(null);
        this.etSubcontent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.model == variableId) {
            setModel((com.dorrivik.trip.app.ui.mine.model.JoinAdvModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrivik.trip.app.ui.mine.model.JoinAdvModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The OR keeps a pending 0x2L, so a setModel before the first binding still lets the
            // watchers be attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes made inside the model never trigger a rebind here; the
        // fields refresh only after setModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock and the views are updated outside it, so
            // a setModel arriving in between sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSubphone = null;
        java.lang.String modelSubcontent = null;
        com.dorrivik.trip.app.ui.mine.model.JoinAdvModel model = mModel;

        // 0x3L covers both bits, so a new model (0x1L) or a full rebind (0x2L) each re-read the
        // getters; with a null model, both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.subphone
                    modelSubphone = model.getSubphone();
                    // read model.subcontent
                    modelSubcontent = model.getSubcontent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // After setModel alone the flags are 0x1L, so this block runs while the 0x2L block
            // below is skipped. TextViewBindingAdapter.setText leaves the view alone when the text
            // is unchanged, so a value that just came from the inverse listener is not written
            // back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubphone, modelSubphone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etSubcontent, modelSubcontent);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // On the first pass the flags are 0x2L, so the text is set before the watchers exist
            // and that first fill does not call the inverse listeners. Only the inverse listener
            // is attached, with no before-change or on-change callbacks.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSubphone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSubphoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etSubcontent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etSubcontentandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
