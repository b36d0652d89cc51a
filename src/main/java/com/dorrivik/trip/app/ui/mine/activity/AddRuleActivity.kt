/*
 * Edits one pricing template. init reads the intent and wires the view model and binding; for an
 * existing id it also loads that template and shows a delete button. Clicks add rows, delete the
 * template or save it. save checks the bound ruleModel, copies the adapters' row lists into it,
 * and sends addRule or modifyRule depending on whether RuleId is set.
 */
package com.dorrivik.trip.app.ui.mine.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.base.BaseActivity
import com.dorrivik.trip.app.retrofitnet.bindLifeCycle
import com.dorrivik.trip.app.ui.mine.viewmodel.AddRuleViewModel
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.databinding.ActivityRuleAddBinding

/**
 * 添加/修改计价模板。带 "id" 时为修改（先载入该模板，可删除），带 "type" 为 "0" 时是首次添加模板。
 * 保存、修改、删除成功后 view model 以结果码 100 返回。
 */
class AddRuleActivity : BaseActivity<ActivityRuleAddBinding, AddRuleViewModel>(), View.OnClickListener {

    override fun getBaseViewModel(): AddRuleViewModel {
        return AddRuleViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_rule_add
    }

    override fun init() {
        val id = intent.getStringExtra("id")
        initTitle(if (TextUtils.isEmpty(id)) "添加模板" else "修改模板")
        viewModel?.let { vm ->
            vm.bind = binding
            vm.init()
            binding.viewmodel = vm
            binding.model = vm.ruleModel
            // isFirstAdd is true only for type "0"; a missing type counts as false.
            vm.isFirstAdd = "0" == intent.getStringExtra("type")
            if (!TextUtils.isEmpty(id)) {
                // id is non-empty here, so !! cannot fail. Setting RuleId is what later makes save
                // call modifyRule.
                vm.RuleId = id!!
                val tvRight = findViewById<TextView>(R.id.tv_right)
                tvRight.text = "删除"
                tvRight.visibility = View.VISIBLE
                tvRight.setOnClickListener(this)
                // Only errors are handled here; filling the form is left to the view model.
                vm.getRuleDetails().bindLifeCycle(this).subscribe({
                }, {
                    toastFailure(it)
                })
            }
        }
        binding.icAdd.setOnClickListener(this)
        binding.icAddFc.setOnClickListener(this)
        binding.tvEnter.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val vm = viewModel ?: return
        when (v?.id) {
            R.id.ic_add -> vm.addItem()
            R.id.ic_add_fc -> vm.addFcItem()
            // tv_right is wired to this listener only in edit mode, so delete always has a RuleId.
            R.id.tv_right -> vm.delRule().bindLifeCycle(this).subscribe({
            }, {
                toastFailure(it)
            })
            R.id.tv_enter -> save(vm)
        }
    }

    /**
     * 校验模板名称、等待设置和各时间段后保存：新模板 addRule，已有模板 modifyRule
     */
    private fun save(vm: AddRuleViewModel) {
        val model = vm.ruleModel
        // The checks run in order and stop at the first empty field: the name, then the free
        // waiting time, then the two overtime fields.
        when {
            TextUtils.isEmpty(model.mbname) -> {
                ToastUtil.showTopSnackBar(this, "请输入模板名称")
                return
            }
            TextUtils.isEmpty(model.waittime) -> {
                ToastUtil.showTopSnackBar(this, "请输入免费等待时间")
                return
            }
            TextUtils.isEmpty(model.timeouttime) || TextUtils.isEmpty(model.timeout) -> {
                ToastUtil.showTopSnackBar(this, "请输入超时等待收费标准")
                return
            }
        }
        // Saving stops when timeAndPriceCheck returns false or when timeAndPriceFc returns true.
        if (!vm.timeAndPriceCheck(vm.ruleAdapter.itemList) || vm.timeAndPriceFc(vm.ruleFcAdapter.itemList)) {
            return
        }
        // 增删行只改动了适配器里的列表，保存前把它们放回模板
        model.timeAndPriceList = vm.ruleAdapter.itemList
        model.longwayamountList = vm.ruleFcAdapter.itemList
        // An empty RuleId means a new template, so addRule is used.
        val single = if (TextUtils.isEmpty(vm.RuleId)) vm.addRule() else vm.modifyRule()
        single.bindLifeCycle(this).subscribe({
        }, {
            toastFailure(it)
        })
    }
}
