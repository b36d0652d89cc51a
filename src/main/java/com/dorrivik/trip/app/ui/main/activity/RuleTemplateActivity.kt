/*
 * Shows a list of billing templates and lets the user pick one template and one of two styles,
 * saving each choice with a request. init gives the view model the binding and loads the list. It
 * also registers an adapter listener that records the tapped item's position, id and name and then
 * saves them. A radio group moves a highlight drawable between two buttons, writes "D" or "E" into
 * StaticUtil.style and sends SelectStyleHttp.selectOrder. Two header views open AddRuleActivity
 * with request code 101, and onActivityResult reloads the list when result code 100 comes back.
 */
package com.dorrivik.trip.app.ui.main.activity

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.retrofitnet.http.SelectStyleHttp
import com.dorrivik.trip.app.ui.main.viewmodel.RuleTemplateViewModel
import com.dorrivik.trip.app.ui.mine.activity.AddRuleActivity
import com.dorrivik.trip.app.util.AbStrUtil
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.databinding.ActivityRuleTemplateBinding

/**
 *  计费模板
 */
class RuleTemplateActivity : BaseActivity<ActivityRuleTemplateBinding, RuleTemplateViewModel>(),
    View.OnClickListener {
    /**
     * -1 means nothing is chosen yet; these three fields change only together, in the adapter
     * listener.
     */
    var selectRulePosition = -1
    var selectRuleId: String = ""//选中的规则id
    var selectRuleName: String = ""


    override fun getBaseViewModel(): RuleTemplateViewModel {
        return RuleTemplateViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rule_template
    }

    override fun init() {
        initTitle("计费模板")
        findViewById<TextView>(R.id.tv_right).text = "添加模板"
        findViewById<TextView>(R.id.tv_right).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_right).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_clear).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.flenter).setOnClickListener(this)
        getViewModel()?.let {
            // The binding is handed to the view model before its init() runs.
            it.bind = binding
            it.init()
            //获取费用列表
            it.getRule().bindLifeCycle(this)
                .subscribe({
                }, { t ->
                    toastFailure(t)
                })

            it.adapter.setMyListener { itemBean, position ->
                if (itemBean.state == "1") {//判断是否能选择
                    // An item whose state is "1" is ignored entirely, so the earlier selection
                    // fields keep their values and nothing is sent.
                    return@setMyListener
                }
                // The fields are updated before the save request, so they hold the tapped item
                // even if saving fails; a failure only shows a toast.
                selectRulePosition = position
                selectRuleId = itemBean.mbid
                selectRuleName = itemBean.mbname

                //保存计费模板选中结果
                getViewModel()!!.selectRule(selectRuleId, selectRuleName, position)
                    .subscribe({ }, { e ->
                        toastFailure(e)
                    })
            }
        }
        //拼车风格选择
        var radioGroup = findViewById<RadioGroup>(R.id.radio)
        // Any checkedId other than rb_d, including -1 when the group is cleared, takes the "E"
        // branch.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.rb_d) {
                var rbd = findViewById<RadioButton>(R.id.rb_d)
                AbStrUtil.setDrawableRight(this, R.drawable.ic_rb_hl, rbd, 0)
                var rbe = findViewById<RadioButton>(R.id.rb_e)
                AbStrUtil.setDrawableRight(this, -1, rbe, 0)
                // The style is written to the shared StaticUtil field before the request below is
                // sent.
                StaticUtil.style = "D"
            } else {
                var rbd = findViewById<RadioButton>(R.id.rb_d)
                AbStrUtil.setDrawableRight(this, -1, rbd, 0)
                var rbe = findViewById<RadioButton>(R.id.rb_e)
                AbStrUtil.setDrawableRight(this, R.drawable.ic_rb_hl, rbe, 0)
                StaticUtil.style = "E"
            }
            SelectStyleHttp.selectOrder(this)
                .subscribe({ }, { t ->
                    toastFailure(t)
                })
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            //添加模板
            R.id.tv_right,
            R.id.tv_clear -> MyApplication.openActivityForResult(
                this@RuleTemplateActivity,
                AddRuleActivity::class.java,
                101
            )

            R.id.flenter -> finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both branches do the same reload; any other pair, such as 101 with a different result
        // code, leaves the list as it is.
        if (requestCode == 101 && resultCode == 100) {//添加计费模板后返回此界面，刷新费用列表
            getViewModel()!!.getRule().bindLifeCycle(this)
                .subscribe({
                }, { t ->
                    toastFailure(t)
                })
        } else if (requestCode == 102 && resultCode == 100) {//刷新费用列表
            getViewModel()!!.getRule().bindLifeCycle(this)
                .subscribe({
                }, { t ->
                    toastFailure(t)
                })
        }
    }
}
