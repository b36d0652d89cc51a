/*
 * Keeps the rule-details screen's text views in step with an AddRuleModel, and writes edits of one
 * field back into it. setModel stores the model, raises a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under the object's lock, reads five getters and
 * sets five texts, adding fixed prefixes or suffixes to four of them. The constructor calls
 * invalidateAll, so the first pass also installs the listener that copies tvLongway's text into
 * model.setLongway on each change. mDirtyFlags is the state shared by the setters, onFieldChange
 * and executeBindings, and each access to it is inside synchronized(this).
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrivik.trip.R;

public class ActivityRuleDetailsBindingImpl extends ActivityRuleDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots 7 to 19 for mapBindings. Slots 0 and 1 hold the root
        // RelativeLayout and the inner ConstraintLayout, as the constructor's casts show, so no id
        // here may reuse slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 7);
        sViewsWithIds.put(R.id.line0, 8);
        sViewsWithIds.put(R.id.line1, 9);
        sViewsWithIds.put(R.id.line2, 10);
        sViewsWithIds.put(R.id.line5, 11);
        sViewsWithIds.put(R.id.line6, 12);
        sViewsWithIds.put(2131300273, 13);
        sViewsWithIds.put(2131299572, 14);
        sViewsWithIds.put(R.id.wait, 15);
        sViewsWithIds.put(R.id.overtime, 16);
        sViewsWithIds.put(R.id.llFc, 17);
        sViewsWithIds.put(R.id.tv_fc, 18);
        sViewsWithIds.put(R.id.rv_fcItem, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private InverseBindingListener tvLongwayandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of Model.longway
            //         is Model.setLongway((String) callbackArg_0)
            String tvLongwayandroidTextAttrChanged = TextViewBindingAdapter.getTextString(tvLongway);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dorrivik.trip.app.ui.mine.model.AddRuleModel model = mModel;

            // mModel is read once into a local, so the null check and the setLongway call act on
            // the same object even if setModel runs in between.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setLongway(((String) (tvLongwayandroidTextAttrChanged)));
            }
        }
    };

    public ActivityRuleDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 20-slot array, indices 0 to 19, which covers
        // the highest slot, 19, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRuleDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by position in the parent constructor's order, so each index must match
        // that parameter's type. The 1 reserves one observed-field slot, local field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLongway.setTag(null);
        this.tvName.setTag(null);
        this.tvOvermoney.setTag(null);
        this.tvOvertime.setTag(null);
        this.tvWait.setTag(null);
        // Ties this binding to the root view. invalidateAll then marks everything dirty and
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It replaces the all-ones start value, so the first
                // pass runs every block, including the one-time text-watcher install.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, an observed field or invalidateAll, means a pass
            // is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are the binding ids of the model and view-model variables. Any other id
        // returns false, so the caller knows the value was not taken. A value of the wrong class
        // throws ClassCastException at the cast.
        if (1 == variableId) {
            setModel((com.dorrivik.trip.app.ui.mine.model.AddRuleModel) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.RuleDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.dorrivik.trip.app.ui.mine.model.AddRuleModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 alone later matches the 0x6 mask, so the five texts refresh, but the 0x4
            // block that attaches the watcher does not run again.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 is the same id setVariable uses for the model, so observers of this
        // binding learn that the model changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.dorrivik.trip.app.ui.mine.viewmodel.RuleDetailsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed slot the constructor reserved. Any other id returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.mine.viewmodel.RuleDetailsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.mine.viewmodel.RuleDetailsViewModel Viewmodel, int fieldId) {
        // Field id 0 stands for a change to the whole object. The bit is set, and returning true
        // tells the base class to schedule a rebind.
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
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a setter that runs during
            // this pass sets fresh bits and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.getLongway()
        java.lang.String modelLongway = null;
        // model
        com.dorrivik.trip.app.ui.mine.model.AddRuleModel model = mModel;
        // model.getTimeout()
        java.lang.String modelTimeout = null;
        // model.getMbname()
        java.lang.String modelMbname = null;
        // model.getTimeouttime()
        java.lang.String modelTimeouttime = null;
        // model.getWaittime()
        java.lang.String modelWaittime = null;
        // ("模板名称：") + (model.getMbname())
        java.lang.String modelMbnameJavaLangString = null;
        // ("/") + (model.getTimeouttime())
        java.lang.String stringSlashStringModelTimeouttime = null;
        // (model.getWaittime()) + ("分钟")
        java.lang.String modelWaittimeStringFenZhong = null;
        // (model.getTimeout()) + ("元")
        java.lang.String modelTimeoutStringYuan = null;
        // ("/") + (model.getTimeouttime()) + ("分钟")
        java.lang.String modelTimeouttimeStringFenZhong = null;

        // Worked case: after only setModel, dirtyFlags is 0x2, and 0x2 & 0x6 = 0x2, so the block
        // runs. After invalidateAll it is 0x4, and it runs too.
        if ((dirtyFlags & 0x6L) != 0) {

            modelJavaLangObjectNull = (model) != (null);
            // With a null model each value stays null, and string concatenation renders null as
            // the word null. For example, "/" + null + "分钟" gives "/null分钟".
            if (modelJavaLangObjectNull) {
                modelMbname = model.getMbname();
                modelTimeouttime = model.getTimeouttime();
                modelLongway = model.getLongway();
                modelTimeout = model.getTimeout();
                modelWaittime = model.getWaittime();
            }

            // read ("模板名称：") + (model.getMbname())
            modelMbnameJavaLangString = ("模板名称：") + (modelMbname);
            // read ("/") + (model.getTimeouttime())
            stringSlashStringModelTimeouttime = ("/") + (modelTimeouttime);
            // read (model.getTimeout()) + ("元")
            modelTimeoutStringYuan = modelTimeout + ("元");
            // read (model.getWaittime()) + ("分钟")
            modelWaittimeStringFenZhong = modelWaittime + ("分钟");
            // read ("/") + (model.getTimeouttime()) + ("分钟")
            modelTimeouttimeStringFenZhong = stringSlashStringModelTimeouttime + ("分钟");
        }
        // This uses the same mask as the block above, so values read there are always applied in
        // the same pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // tvLongway gets the raw getter value with no prefix or suffix, which keeps it equal
            // to what the inverse listener writes back.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLongway, modelLongway);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, modelMbnameJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOvermoney, modelTimeoutStringYuan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOvertime, modelTimeouttimeStringFenZhong);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWait, modelWaittimeStringFenZhong);
        }
        // Only the full-refresh bit reaches here, so the watcher is attached once per
        // invalidateAll rather than on each model change. The three null callbacks leave the
        // inverse listener as the only active one.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvLongway, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvLongwayandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
