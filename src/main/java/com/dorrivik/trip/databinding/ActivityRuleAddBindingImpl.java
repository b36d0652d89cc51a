/*
 * Connects the add-rule layout to an AddRuleModel in both directions. executeBindings copies five
 * string properties of the model into five EditText fields, and five InverseBindingListener
 * objects copy edited text back through the model's setters. The long bit mask mDirtyFlags records
 * pending work: 0x1 for a change reported by the view model, 0x2 for a newly set model, and 0x4
 * for the first pass. Setters and invalidateAll raise bits and request a rebind; executeBindings
 * reads and clears them under the lock before touching any view. The text watchers are attached
 * only on the first pass.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.mine.model.AddRuleModel;

public class ActivityRuleAddBindingImpl extends ActivityRuleAddBinding {

    /**
     * Null because no layout here is bound as a nested binding; the view with id include is found
     * as a plain View at index 7.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the array that mapBindings fills, covering slots 7 to 25; slots 0
     * to 6 hold views found through their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 7);
        sViewsWithIds.put(R.id.line0, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.line3, 11);
        sViewsWithIds.put(R.id.line4, 12);
        sViewsWithIds.put(R.id.line5, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.tv_date, 15);
        sViewsWithIds.put(R.id.ic_add, 16);
        sViewsWithIds.put(R.id.rv_tiem, 17);
        sViewsWithIds.put(R.id.wait, 18);
        sViewsWithIds.put(R.id.overtime, 19);
        sViewsWithIds.put(R.id.tvMfTime, 20);
        sViewsWithIds.put(R.id.llFc, 21);
        sViewsWithIds.put(R.id.tv_fc, 22);
        sViewsWithIds.put(R.id.ic_add_fc, 23);
        sViewsWithIds.put(R.id.rv_fcItem, 24);
        sViewsWithIds.put(R.id.tv_enter, 25);
    }
    /**
     * Slot 1 of the bindings array; it has a binding tag but no public field.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getMbname()
            //         is model.setMbname((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etName);
            // localize variables for thread safety
            AddRuleModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            // With no model set, the edit is kept only in the view and not recorded anywhere.
            if (modelJavaLangObjectNull) {




                model.setMbname(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same pattern as the listener above, mapping tvLongway text to setLongway.
     */
    private InverseBindingListener tvLongwayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getLongway()
            //         is model.setLongway((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvLongway);
            // localize variables for thread safety
            AddRuleModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setLongway(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Maps tvOvertime text to the model's timeout property, not to a property named overtime.
     */
    private InverseBindingListener tvOvertimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTimeout()
            //         is model.setTimeout((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvOvertime);
            // localize variables for thread safety
            AddRuleModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setTimeout(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Maps tvTimeouttime text to setTimeouttime; a null model drops the edit.
     */
    private InverseBindingListener tvTimeouttimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getTimeouttime()
            //         is model.setTimeouttime((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvTimeouttime);
            // localize variables for thread safety
            AddRuleModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setTimeouttime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Maps tvWait text to the model's waittime property.
     */
    private InverseBindingListener tvWaitandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.getWaittime()
            //         is model.setWaittime((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvWait);
            // localize variables for thread safety
            AddRuleModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setWaittime(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // Guard Flags
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the view tree under root and fills 26 slots, indexes 0 to 25, using the
     * tags and the sViewsWithIds table.
     */
    public ActivityRuleAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityRuleAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observable slot; id 0 is the view model, which
        // onFieldChange relies on.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[18]
            );
        // These tags existed only so mapBindings could find the views, so they are cleared once
        // the references are held.
        this.etName.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlMain.setTag(null);
        this.tvLongway.setTag(null);
        this.tvOvertime.setTag(null);
        this.tvTimeouttime.setTag(null);
        this.tvWait.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this same
        // instance.
        setRootTag(root);
        // Schedules the first pass, which fills the fields and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any pending bits are replaced by 0x4, which still
                // satisfies both the 0x6 and the 0x4 tests in executeBindings.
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
        // Variable id 1 is the model and id 2 is the view model. For example, setVariable(1, m)
        // behaves exactly like setModel(m). Any other id returns false, and a value of the wrong
        // type throws ClassCastException at the cast.
        if (1 == variableId) {
            setModel((com.dorrivik.trip.app.ui.mine.model.AddRuleModel) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.AddRuleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: with no pending bits, mDirtyFlags becomes 0x2. The next pass finds 0x2 & 0x6
     * nonzero and copies text, but 0x2 & 0x4 is zero, so watchers are not attached again.
     */
    public void setModel(@Nullable com.dorrivik.trip.app.ui.mine.model.AddRuleModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of binding property id 1, the same id setVariable uses for the model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Only stores the reference; it sets no bit and requests no rebind, so the views do not change
     * here.
     */
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.mine.viewmodel.AddRuleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model, is observed; changes reported for any other slot are
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.AddRuleViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed. Returning true makes ViewDataBinding request a
     * rebind, but the resulting pass finds no block tied to 0x1 alone.
     */
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.mine.viewmodel.AddRuleViewModel Viewmodel, int fieldId) {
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
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so changes made during this
        // pass set fresh bits and cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMbname = null;
        java.lang.String modelTimeouttime = null;
        java.lang.String modelLongway = null;
        com.dorrivik.trip.app.ui.mine.model.AddRuleModel model = mModel;
        java.lang.String modelTimeout = null;
        java.lang.String modelWaittime = null;

        // Runs for a new model or the first pass; with a null model all five strings stay null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.mbname
                    modelMbname = model.getMbname();
                    // read model.timeouttime
                    modelTimeouttime = model.getTimeouttime();
                    // read model.longway
                    modelLongway = model.getLongway();
                    // read model.timeout
                    modelTimeout = model.getTimeout();
                    // read model.waittime
                    modelWaittime = model.getWaittime();
                }
        }
        // setText leaves a view alone when the new text matches its current text, so echoing back
        // what the user just typed does not reset the cursor. A null value empties the field.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelMbname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLongway, modelLongway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOvertime, modelTimeout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeouttime, modelTimeouttime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWait, modelWaittime);
        }
        // Watchers are attached only on the first pass. They read mModel when they fire, so a
        // later setModel needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLongway, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLongwayandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvOvertime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvOvertimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvTimeouttime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvTimeouttimeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvWait, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvWaitandroidTextAttrChanged);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
