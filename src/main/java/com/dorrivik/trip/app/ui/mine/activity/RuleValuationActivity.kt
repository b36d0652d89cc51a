/*
 * Shows the list of pricing templates and lets the user add a template or apply the selected one.
 * In init() the view model receives the binding, runs init(), and loads the list with
 * getRuleList(). The right title button opens AddRuleActivity for a result. The tv_enter button
 * calls selectRule() only after selectRuleId has been filled in. A result code of 100 from any
 * child screen reloads the list.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.RuleValuationViewModel
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityXrecyclerBinding

class RuleValuationActivity : BaseActivity<ActivityXrecyclerBinding, RuleValuationViewModel>(),
    View.OnClickListener {

    override fun getBaseViewModel(): RuleValuationViewModel {
        return RuleValuationViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_xrecycler
    }

    override fun init() {
        initTitle("计价模板")
        findViewById<TextView>(R.id.tv_right).text = "添加模板"
        findViewById<TextView>(R.id.tv_right).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tv_right).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_right).setTextColor(resources.getColor(R.color.colorAccent))
        findViewById<TextView>(R.id.tv_enter).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.tv_enter).setOnClickListener(this)
        // Only this block checks for a null view model; onClick and onActivityResult use !! and
        // assume init() found one.
        if (getViewModel() != null) {
            // The binding is handed over before init() and before the first getRuleList() call.
            getViewModel()!!.bind = getBinding()
            getViewModel()!!.init()
            // bindLifeCycle ties the request to this activity. The success lambda is empty, so any
            // loaded data reaches the screen only through the view model, and failures go to
            // toastFailure.
            bindLifeCycle(getViewModel()!!.getRuleList(), this)
                .subscribe({

                }) { throwable: Throwable? -> toastFailure(throwable) }
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_right -> {//添加
                // This passes request code 101, but onActivityResult checks only resultCode and
                // never requestCode.
                MyApplication.openActivityForResult(this, AddRuleActivity::class.java, 101)
            }
            R.id.tv_enter -> {//选择模板
                val ruleValuationViewModel = getViewModel()!!
                // If selectRuleId is null or empty, the user gets a toast and returns here, so
                // selectRule() is never sent without an id.
                if (TextUtils.isEmpty(ruleValuationViewModel.selectRuleId)) {
                    ToastUtil.showToast("无模板可用，请先创建模板")
                    return
                }
                bindLifeCycle(getViewModel()!!.selectRule(), this)
                    .subscribe({

                    }) { throwable: Throwable? -> toastFailure(throwable) }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning screen that sets result 100 reloads the list, whatever request opened it.
        if (resultCode == 100) { // 刷新规则列表
            bindLifeCycle(getViewModel()!!.getRuleList(), this)
                .subscribe({

                }) { throwable: Throwable? -> toastFailure(throwable) }
        }
    }
}
