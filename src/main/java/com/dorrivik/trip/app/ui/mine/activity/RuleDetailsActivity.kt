/*
 * Shows the details of one rule whose id is taken from the intent. init stores the id on the view
 * model and subscribes to getRuleDetails, bound to this activity's lifecycle, and shows a toast
 * for any failure.
 */
package com.dorrivik.trip.app.ui.mine.activity

import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.RuleDetailsViewModel
import com.dorrivik.trip.databinding.ActivityRuleDetailsBinding

class RuleDetailsActivity : BaseActivity<ActivityRuleDetailsBinding, RuleDetailsViewModel>() {

    override fun getBaseViewModel() = RuleDetailsViewModel()

    override fun init() {
        initTitle("计价详情")
        viewModel?.apply {
            binding.run {
                bind = binding
                init()
                // The caller must pass an "id" string extra; it is assigned to ruleId before
                // getRuleDetails() is called.
                val id: String = intent.getStringExtra("id")
                ruleId = id
                getRuleDetails().bindLifeCycle(this@RuleDetailsActivity).subscribe({

                }, {
                    toastFailure(it)
                })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rule_details
    }
}
