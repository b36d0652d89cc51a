package com.dorrivik.trip.app.ui.main.activity

import android.widget.RadioGroup

import com.dorrivik.trip.R
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.retrofitnet.http.SelectStyleHttp
import com.dorrivik.trip.app.util.AbStrUtil
import com.dorrivik.trip.app.util.StaticUtil

/**
 * Stores the checked order style ("D" for rb_d, else "E"), moves the highlight mark to it and sends
 * it to the server, as RuleTemplateActivity does; then reloads the rules from the view model.
 */
class RadioCheckListener(val activity: HomeSetActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        StaticUtil.style = if (checkedId == R.id.rb_d) "D" else "E"
        AbStrUtil.setDrawableRight(activity, if (StaticUtil.style == "D") R.drawable.ic_rb_hl else -1, activity.findViewById(R.id.rb_d), 0)
        AbStrUtil.setDrawableRight(activity, if (StaticUtil.style == "E") R.drawable.ic_rb_hl else -1, activity.findViewById(R.id.rb_e), 0)
        SelectStyleHttp.selectOrder(activity).bindLifeCycle(activity).subscribe(RadioSuccessConsumer(), RadioErrorConsumer(this))
        activity.viewModel?.getRule()?.bindLifeCycle(activity)?.subscribe(RadioSuccessConsumer(), RadioErrorConsumer(this))
    }
}
