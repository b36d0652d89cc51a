/*
 * Base for the screens' view models. BaseFragment, or an activity, sets the activity and fragment.
 * getRetrofit builds the RetrofitService from RetrofitUtil's Retrofit on first use and then reuses
 * it. detachView clears both references. getBaseContext and getActivity return the same activity.
 */
package com.dorrivik.trip.app.base;

import android.app.Activity;

import androidx.databinding.BaseObservable;
import androidx.fragment.app.Fragment;

import com.dorrivik.trip.app.retrofitnet.RetrofitService;
import com.dorrivik.trip.app.retrofitnet.RetrofitUtil;
import com.dorrivik.trip.app.retrofitnet.exception.DispatchFailureKt;
import com.dorrivik.trip.app.ui.dialog.ProgressDialogUtil;

/**
 * Base of the screens' view models: holds the activity (and fragment) it works for and the Retrofit service.
 */
public class BaseViewModel extends BaseObservable {

    private Activity activity;
    private Fragment fragment;
    private RetrofitService retrofit;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public Activity getBaseContext() {
        return activity;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public RetrofitService getRetrofit() {
        // Created once per view model, on the first call; later calls return the cached service.
        if (retrofit == null) {
            retrofit = RetrofitUtil.INSTANCE.getRetrofit().create(RetrofitService.class);
        }
        return retrofit;
    }

    public void toastFailure(Throwable error) {
        ProgressDialogUtil.INSTANCE.dismissDialog();
        // After detachView the activity is null, so dispatchFailure then receives null.
        DispatchFailureKt.dispatchFailure(activity, error);
    }

    public void detachView() {
        // Dropping both references stops this view model from keeping the destroyed screen
        // reachable.
        activity = null;
        fragment = null;
    }
}
