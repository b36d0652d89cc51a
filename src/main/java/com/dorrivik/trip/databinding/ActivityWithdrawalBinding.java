/*
 * Declares the typed view holder for the activity_withdrawal layout. It holds thirteen final view
 * references, filled once by a subclass constructor, and two bindable variables: a WithdrawalModel
 * and a WithdrawalViewModel. The setters for both variables are abstract, so the concrete binding
 * decides what setting them triggers. The static inflate overloads build the view tree from the
 * layout and wrap it, and the bind overloads wrap a tree that already exists. The shorter
 * overloads pass DataBindingUtil's default component on to the longer ones.
 */
package com.dorrivik.trip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrivik.trip.R;
import com.dorrivik.trip.app.ui.main.model.WithdrawalModel;
import com.dorrivik.trip.app.ui.main.viewmodel.WithdrawalViewModel;

public abstract class ActivityWithdrawalBinding extends ViewDataBinding {
    public final EditText etAccount;
    public final EditText etMoney;
    public final EditText etName;
    public final View include;
    public final View line0;
    public final View line1;
    public final TextView money;
    public final TextView tvAccount;
    public final TextView tvBalance;
    public final TextView tvCharge;
    public final TextView tvEnter;
    public final TextView tvName;
    public final TextView tvType;
    /**
     * Backing field for the model variable. getModel returns it directly, so it holds whatever the
     * concrete setModel last stored, including null.
     */
    @Bindable
    protected WithdrawalModel mModel;
    @Bindable
    protected WithdrawalViewModel mViewmodel;

    /**
     * Only stores views the subclass has already looked up. _localFieldCount tells the base class
     * how many observable slots to reserve for change tracking.
     */
    protected ActivityWithdrawalBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText etAccount, EditText etMoney, EditText etName, View include, View line0, View line1,
            TextView money, TextView tvAccount, TextView tvBalance, TextView tvCharge, TextView tvEnter,
            TextView tvName, TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAccount = etAccount;
        this.etMoney = etMoney;
        this.etName = etName;
        this.include = include;
        this.line0 = line0;
        this.line1 = line1;
        this.money = money;
        this.tvAccount = tvAccount;
        this.tvBalance = tvBalance;
        this.tvCharge = tvCharge;
        this.tvEnter = tvEnter;
        this.tvName = tvName;
        this.tvType = tvType;
    }

    public abstract void setModel(WithdrawalModel model);

    public WithdrawalModel getModel() {
        return mModel;
    }

    public abstract void setViewmodel(WithdrawalViewModel viewmodel);

    public WithdrawalViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * When attachToRoot is false, root still supplies layout parameters, but the returned
     * binding's root view is not added to it.
     */
    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, root, attachToRoot, bindingComponent);
    }

    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawalBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the inflated tree gets no parent layout parameters
        // and stays detached.
        return ViewDataBinding.<ActivityWithdrawalBinding>inflateInternal(inflater, R.layout.activity_withdrawal, null, false, bindingComponent);
    }

    public static ActivityWithdrawalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWithdrawalBinding bind(View view, Object bindingComponent) {
        // The layout id tells the base class which binding to create for the view. The cast
        // assumes the view really comes from activity_withdrawal.
        return (ActivityWithdrawalBinding)bind(bindingComponent, view, R.layout.activity_withdrawal);
    }
}
