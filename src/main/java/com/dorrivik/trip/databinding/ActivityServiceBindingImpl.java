/*
 * Binds a ServiceModel's phone, WeChat and QQ strings into three text views. setModel stores the
 * model, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags under
 * the lock, reads the three getters when the model is non-null, and sets the texts. The
 * constructor's invalidateAll sets bit 0x2, so the first pass runs even before any model exists.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;

public class ActivityServiceBindingImpl extends ActivityServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 come from view ids. Slots 0 to 3 are the root ConstraintLayout and the
        // three bound text views, with tvPhone at 1, tvWeixin at 2 and tvQq at 3, as the
        // constructor passes them.
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.line0, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.line3, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.weixin, 9);
        sViewsWithIds.put(R.id.qq, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityServiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions must match the parent constructor's order: phone is bindings[8], qq is
        // bindings[10] and weixin is bindings[9]. Local field count 0 means no observable field is
        // watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhone.setTag(null);
        this.tvQq.setTag(null);
        this.tvWeixin.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit. It replaces the all-ones start value before any
                // pass runs.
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
        // Id 1 is the model's binding id. Any other id returns false, and a value of the wrong
        // class throws ClassCastException at the cast.
        if (1 == variableId) {
            setModel((com.dorrivik.trip.app.ui.mine.model.ServiceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrivik.trip.app.ui.mine.model.ServiceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 matches the 0x3 mask, so a new model refreshes all three texts together.
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the model's variable id, so observers of the binding hear about
        // the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to dispatch, so any field change reports that
        // no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setModel during the pass
            // sets new bits and schedules another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getWx()
        java.lang.String modelWx = null;
        // model
        com.dorrivik.trip.app.ui.mine.model.ServiceModel model = mModel;
        // model.getPhone()
        java.lang.String modelPhone = null;
        // model.getQq()
        java.lang.String modelQq = null;

        // Worked case: setModel alone gives 0x1 and the first pass gives 0x2. Either one ANDed
        // with 0x3 is non-zero, so the getters are read.
        if ((dirtyFlags & 0x3L) != 0) {


            modelJavaLangObjectNull = (model) != (null);
            // With a null model the three strings stay null, and each text view is given null.
            if (modelJavaLangObjectNull) {




                modelWx = model.getWx();
                modelPhone = model.getPhone();
                modelQq = model.getQq();
            }
        }
        // This uses the same mask as above, so values read there are always applied in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, modelPhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvQq, modelQq);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWeixin, modelWx);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
