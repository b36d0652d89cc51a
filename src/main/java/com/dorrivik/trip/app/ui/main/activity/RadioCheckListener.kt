package com.dorrivik.trip.app.ui.main.activity

import android.widget.RadioGroup

import com.dorrivik.trip.app.retrofitnet.bindLifeCycle

/**
 * Reloads the rules from the view model when the checked radio button changes; checkedId itself is
 * not used.
 */
class RadioCheckListener(val activity: HomeSetActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        activity.viewModel?.getRule()?.bindLifeCycle(activity)?.subscribe(RadioSuccessConsumer(), RadioErrorConsumer(this))
    }
}
