/*
 * Implements the balance fragment binding, which shows the view model's accountbalance text in
 * tvBalance and keeps it current. It keeps two observable slots. Slot 1 holds the BalanceViewModel
 * and is registered in setViewmodel. Slot 0 holds its accountbalance ObservableField and is
 * re-registered on each rebind, because the view model may return a different field. A change to
 * either sets a bit in the dirty mask and leads to executeBindings, which snapshots and clears the
 * mask under the lock and rereads the field when any of the three bits is set.
 */
package com.dorrivik.trip.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.BR;
import com.dorrivik.trip.R;

public class FragmetBalanceBindingImpl extends FragmetBalanceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids without binding expressions to slots 3 to 17. Slots 0 to 2 hold the tagged
        // views: the root, clMain and tvBalance.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.line2, 4);
        sViewsWithIds.put(R.id.line3, 5);
        sViewsWithIds.put(R.id.fl_payMoney, 6);
        sViewsWithIds.put(R.id.fl_arrivalPay, 7);
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.select, 9);
        sViewsWithIds.put(R.id.tv_weixin, 10);
        sViewsWithIds.put(R.id.iv_wx_select, 11);
        sViewsWithIds.put(R.id.tv_alipay, 12);
        sViewsWithIds.put(R.id.iv_zfb_select, 13);
        sViewsWithIds.put(R.id.tv_balancepay, 14);
        sViewsWithIds.put(R.id.iv_ye_select, 15);
        sViewsWithIds.put(R.id.tv_xy, 16);
        sViewsWithIds.put(R.id.tv_pay, 17);
    }

    public FragmetBalanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for eighteen slots, 0 to 17, to match the ids above plus the three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmetBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves slot 0 for the accountbalance field and slot 1 for the view model. The
        // casts follow slot order, so mRootView is slot 0, clMain slot 1 and tvBalance slot 2.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (com.dorrivik.trip.app.customview.FlowLayout) bindings[7]
            , (com.dorrivik.trip.app.customview.FlowLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags that let mapBindings find these three views.
        this.clMain.setTag(null);
        this.mRootView.setTag(null);
        this.tvBalance.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 replaces the all-ones starting value and passes the 0x7 test in
                // executeBindings, so the first pass reads the balance.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so callers can tell the variable was not applied.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.BalanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.BalanceViewModel Viewmodel) {
        // Registers the new object in slot 1 before storing it, which replaces any previous
        // listener there. Changes on the old view model then no longer reach this binding, and
        // null clears the slot.
        updateRegistration(1, Viewmodel);
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 forces a reread of accountbalance, since the new view model may hold a
            // different field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the constructor's reservation, and each cast relies on what
        // updateRegistration put in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAccountbalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodel((com.dorrivik.trip.app.ui.main.viewmodel.BalanceViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAccountbalance(androidx.databinding.ObservableField<java.lang.String> ViewmodelAccountbalance, int fieldId) {
        // ObservableField.set notifies with the whole-object id, so updating the balance string
        // lands here. Any other field id is ignored and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodel(com.dorrivik.trip.app.ui.main.viewmodel.BalanceViewModel ViewmodelObj, int fieldId) {
        // A whole-object change of the view model marks 0x2, which re-fetches the field itself,
        // not only its value.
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
            // Snapshots and clears the mask under the lock, so bits set after this point wait for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAccountbalanceGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelAccountbalance = null;
        com.dorrivik.trip.app.ui.main.viewmodel.BalanceViewModel viewmodel = mViewmodel;

        // 0x7 covers all three bits: a new value in the field (0x1), a new or changed view model
        // (0x2) or a full invalidate (0x4). Each one leads to the same reread.
        if ((dirtyFlags & 0x7L) != 0) {

                    // A null view model leaves the field null.
                    if (viewmodel != null) {
                        // read viewmodel.accountbalance
                        viewmodelAccountbalance = viewmodel.getAccountbalance();
                    }
                    // Runs even when the field is null, so the previous field's listener is
                    // removed and its updates stop arriving.
                    updateRegistration(0, viewmodelAccountbalance);


                    // With no field, the text stays null.
                    if (viewmodelAccountbalance != null) {
                        // read viewmodel.accountbalance.get()
                        viewmodelAccountbalanceGet = viewmodelAccountbalance.get();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written whenever any bit is set, so tvBalance shows null text when either the view
            // model or its field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, viewmodelAccountbalanceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;/* flag mapping
        flag 0 (0x1L): viewmodel.accountbalance
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
