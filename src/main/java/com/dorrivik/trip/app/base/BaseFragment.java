/*
 * The binding and view model are made in the first onCreateView and kept when the fragment's view
 * is recreated, for example on return from the back stack. init and then loadData run only after
 * the first onViewCreated, so getBinding() and getViewModel() are already set there. The view
 * model receives the host activity and this fragment, and onDestroy detaches and drops it.
 */
package com.dorrivik.trip.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.dorrivik.trip.app.retrofitnet.exception.DispatchFailureKt;
import com.dorrivik.trip.app.ui.dialog.ProgressDialogUtil;

/**
 * Base of the data-bound fragments: inflates getLayoutId(), creates the view model and runs init() once
 * the view exists (once per fragment instance; the view is kept and reused).
 */
public abstract class BaseFragment<VB extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {

    private VB binding;
    private VM viewModel;
    private boolean initialized;

    protected abstract VM getBaseViewModel();

    protected abstract int getLayoutId();

    protected abstract void init();

    protected void loadData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because of this guard, later onCreateView calls return the same root instead of
        // inflating a new one.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
            // With this fragment as lifecycle owner, LiveData bound in the layout updates while
            // the fragment is active.
            binding.setLifecycleOwner(this);
            viewModel = getBaseViewModel();
            if (viewModel != null) {
                viewModel.setActivity(requireActivity());
                viewModel.setFragment(this);
            }
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A separate flag is needed because onViewCreated runs after every onCreateView, even when
        // the binding is reused.
        if (!initialized) {
            initialized = true;
            init();
            loadData();
        }
    }

    public VB getBinding() {
        return binding;
    }

    public VM getViewModel() {
        return viewModel;
    }

    public void toastFailure(Throwable error) {
        // The progress dialog is closed first, so a failed request never leaves the spinner
        // showing while the error is handled.
        ProgressDialogUtil.INSTANCE.dismissDialog();
        DispatchFailureKt.dispatchFailure(getActivity(), error);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers subclasses whose getBaseViewModel returns null.
        if (viewModel != null) {
            viewModel.detachView();
            viewModel = null;
        }
    }
}
