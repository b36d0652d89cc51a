/*
 * Implements the withdrawal binding: it finds the views by slot, keeps a bitmask of what changed,
 * and on each rebind copies the model's name, account and money strings into the three edit
 * fields. Setting the model marks bit 0x2 and schedules a rebind. invalidateAll marks 0x4, which
 * also attaches text watchers, so typing in any of the three fields writes the text back into the
 * current model through its setters. executeBindings snapshots and clears the mask under the lock,
 * then acts only on the bits that were set, so a change made while it runs is kept for the next
 * pass.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.BR;
import com.dorrivik.trip.R;

public class ActivityWithdrawalBindingImpl extends ActivityWithdrawalBinding  {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to their slot, here 4 to 13. Slots 0
        // to 3 are not listed because those views carry binding tags and are matched by tag
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include, 4);
        sViewsWithIds.put(R.id.line0, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_account, 9);
        sViewsWithIds.put(R.id.money, 10);
        sViewsWithIds.put(R.id.tv_balance, 11);
        sViewsWithIds.put(R.id.tv_enter, 12);
        sViewsWithIds.put(R.id.tv_charge, 13);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for fourteen slots, indexes 0 to 13: the ten listed ids plus the four tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which onFieldChange routes to the view
        // model. The casts follow slot order, so etName comes from slot 1, etAccount from slot 2
        // and etMoney from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.etAccount.setTag(null);
        this.etMoney.setTag(null);
        this.etName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass both fills the fields and attaches the
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting mask. The value
                // 0x4 also passes the 0x6 test in executeBindings, so text is copied as well as
                // watchers added.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the leftover starting mask, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an id this binding does not own, so callers can tell an unknown
        // variable apart from one set to null.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.dorrivik.trip.app.ui.main.model.WithdrawalModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.WithdrawalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(com.dorrivik.trip.app.ui.main.model.WithdrawalModel Model) {
        // The field is written before the flag, so the rebind reads the new model. A null model is
        // accepted and makes executeBindings write null text to all three fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.WithdrawalViewModel Viewmodel) {
        // Only stores the reference. No flag is set and no rebind is requested, so the fields are
        // not refreshed by this call.
        this.mViewmodel = Viewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot the constructor reserved. Any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.WithdrawalViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.WithdrawalViewModel ViewmodelObj, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1. A change reported for a single
        // property id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then clears the mask inside the lock, so flags set by another thread after
        // this point survive for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelName = null;
        java.lang.String modelMoney = null;
        java.lang.String modelAccount = null;
        com.dorrivik.trip.app.ui.main.model.WithdrawalModel model = mModel;

        // The 0x6 test passes when the model was replaced (0x2) or everything was invalidated
        // (0x4). Bit 0x1 alone, from a view model change, reads nothing.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, all three strings stay null.
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.account
                    modelAccount = model.getAccount();
                    // read model.money
                    modelMoney = model.getMoney();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAccount, modelAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMoney, modelMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etName, modelName);
        }
        // Watchers are attached only on a full invalidation, such as the first pass after
        // construction. setModel sets 0x2 only, but the existing watchers read mModel each time
        // they fire, so they keep following the current model.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAccount, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAccountandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMoney, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMoneyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etNameandroidTextAttrChanged);
        }
    }
    /**
     * Fires when etAccount's text changes. It reads mModel at that moment rather than at creation,
     * so it follows model replacements, and it does nothing while the model is null.
     */
    private InverseBindingListener etAccountandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.account
            //         is model.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAccount);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dorrivik.trip.app.ui.main.model.WithdrawalModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setAccount(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same path as the account listener, reading etMoney and calling setMoney.
     */
    private InverseBindingListener etMoneyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.money
            //         is model.setMoney((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMoney);
            // model
            com.dorrivik.trip.app.ui.main.model.WithdrawalModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setMoney(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same path again, reading etName and calling setName.
     */
    private InverseBindingListener etNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name
            //         is model.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.dorrivik.trip.app.ui.main.model.WithdrawalModel model = mModel;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
