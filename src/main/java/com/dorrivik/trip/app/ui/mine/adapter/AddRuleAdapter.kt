/*
 * Builds and binds list rows for AddRuleModel.timeAndPriceModel. Each row shows a start and end
 * time and four editable fields: money, qibu, pullqibu and kilometre. refreshItemView hands the
 * bean and position to AddRuleItemView.setData. setData fills the views and attaches click
 * listeners that report time picks through DateCallBack or delete the row. It also attaches one
 * watcher per field that copies typed text back into the same list element. Only the first row's
 * start time can be picked. A null callback turns every field read-only.
 */
package com.dorrivik.trip.app.ui.mine.adapter

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout

import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.mine.model.AddRuleModel
import com.dorrivik.trip.app.util.CashierInputFilter
import com.dorrivik.trip.app.util.ToastUtil
import kotlinx.android.synthetic.main.item_add_rule.view.*

class AddRuleAdapter(val dateCallBack: DateCallBack?) :
    BaseListAdapter<AddRuleModel.timeAndPriceModel, AddRuleAdapter.AddRuleItemView>() {
    //构建子项的View
    override fun getitemView(context: Context): AddRuleItemView {
        val itemView = AddRuleItemView(this, context)
        return itemView
    }

    override fun refreshItemView(
        view: AddRuleItemView,
        itembean: AddRuleModel.timeAndPriceModel,
        position: Int
    ) {
        // Every listener set in setData captures this position and keeps it until the row is bound
        // again.
        view.setData(itembean, position)
    }

    // Exposes the base list as an ArrayList; the watchers write through it, so edits change the
    // objects the adapter holds.
    val itemList: ArrayList<AddRuleModel.timeAndPriceModel>
        get() = list

    class AddRuleItemView(private val adapter: AddRuleAdapter, context: Context) :
        RelativeLayout(context) {

        /**
         * Each watcher from the last bind is held so it can be removed before its replacement is
         * added, leaving exactly one watcher per field.
         */
        private var moneyWatcher: TextWatcher? = null
        private var qiBuWatcher: TextWatcher? = null
        private var pullQiBuWatcher: TextWatcher? = null
        private var kilometreWatcher: TextWatcher? = null

        init {
            inflate(getContext(), R.layout.item_add_rule, this);
        }

        fun setData(bean: AddRuleModel.timeAndPriceModel, position: Int) {
            tv_startTime.text = bean.starttime
            tv_endTime.text = bean.endtime

            val filter = arrayOf<InputFilter>(CashierInputFilter())

            // Only the money field gets the filter; the other three accept any text the layout
            // allows.
            et_money.filters = filter

            if (bean.isShowDelete) {
                iv_delete.visibility = View.VISIBLE
            } else {
                iv_delete.visibility = View.GONE
            }

            iv_delete.setOnClickListener {
                // The row is removed by its captured position, then every row is asked to rebind
                // so the captured positions match the shortened list.
                adapter.getList().removeAt(position)
                adapter.notifyDataSetChanged()
            }

            llStartTime.setOnClickListener {
                // Rows after the first show a toast and never reach the callback, so only row 0's
                // start time can be changed here; end times can be picked on any row.
                if (position > 0) {
                    ToastUtil.showToast("此项不可主动修改")
                    return@setOnClickListener
                }
                // Type 0 requests the start time and type 1 the end time; with a null callback the
                // click does nothing.
                adapter.dateCallBack?.date(position, 0)
            }

            llEndTime.setOnClickListener {
                adapter.dateCallBack?.date(position, 1)
            }

            // These setText calls run while the previous bind's watchers are still attached and
            // the tags still hold the previous row's id. In those watchers, only the focus check
            // stops the bound text from being copied into the previous row.
            et_money.setText(bean.price)
            etQiBu.setText(bean.qibu)
            etPullQiBu.setText(bean.pullqibu)
            etKilometre.setText(bean.kilometre)
            // A null callback marks read-only use, and all four fields are disabled.
            if (adapter.dateCallBack == null) {
                et_money.setClickable(false)
                et_money.setFocusable(false)
                et_money.setEnabled(false)
                etQiBu.setClickable(false)
                etQiBu.setFocusable(false)
                etQiBu.setEnabled(false)
                etPullQiBu.setClickable(false)
                etPullQiBu.setFocusable(false)
                etPullQiBu.setEnabled(false)
                etKilometre.setClickable(false)
                etKilometre.setFocusable(false)
                etKilometre.setEnabled(false)
            }

            et_money.setTag(adapter.itemList[position].id!!.toDouble())
            etQiBu.setTag(adapter.itemList[position].id!!.toDouble())
            etPullQiBu.setTag(adapter.itemList[position].id!!.toDouble())
            etKilometre.setTag(adapter.itemList[position].id!!.toDouble())
            moneyWatcher?.let { et_money.removeTextChangedListener(it) }
            moneyWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Empty text is not saved, so a cleared field keeps its last non-empty value.
                    // For example, typing 25 and then deleting it leaves price at 2.
                    if (TextUtils.isEmpty(s.toString())) {
                        return
                    }
                    // After deletions, a stale captured position could index past the end of the
                    // list.
                    if (position >= adapter.itemList.size) {
                        return
                    }
                    if (et_money.getTag() != bean.id!!.toDouble()) {
                        return
                    }

                    // Only edits made while the field is focused are saved; text set from code
                    // while the field is unfocused is ignored.
                    if (!et_money.hasFocus()) {
                        return
                    }
                    adapter.itemList[position].price = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            }.also { et_money.addTextChangedListener(it) }

            qiBuWatcher?.let { etQiBu.removeTextChangedListener(it) }
            qiBuWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return
                    }
                    if (position >= adapter.itemList.size) {
                        return
                    }
                    if (etQiBu.getTag() != bean.id!!.toDouble()) {
                        return
                    }

                    if (!etQiBu.hasFocus()) {
                        return
                    }
                    // qibu follows the same empty, bounds, tag and focus checks as price.
                    adapter.itemList[position].qibu = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            }.also { etQiBu.addTextChangedListener(it) }

            pullQiBuWatcher?.let { etPullQiBu.removeTextChangedListener(it) }
            pullQiBuWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return
                    }
                    if (position >= adapter.itemList.size) {
                        return
                    }
                    if (etPullQiBu.getTag() != bean.id!!.toDouble()) {
                        return
                    }

                    if (!etPullQiBu.hasFocus()) {
                        return
                    }
                    // pullqibu is saved under the same four checks.
                    adapter.itemList[position].pullqibu = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            }.also { etPullQiBu.addTextChangedListener(it) }

            kilometreWatcher?.let { etKilometre.removeTextChangedListener(it) }
            kilometreWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return
                    }
                    if (position >= adapter.itemList.size) {
                        return
                    }
                    // Text starting with 0, such as 0 or 0.8, is cleared and never saved. clear
                    // re-enters this method with empty text, which returns at the first check.
                    // This test comes before the tag and focus checks, so it also clears
                    // zero-leading text set from code while a watcher is attached.
                    if (s!!.startsWith("0")) {
                        s.clear()
                        return
                    }

                    if (etKilometre.getTag() != bean.id!!.toDouble()) {
                        return
                    }

                    if (!etKilometre.hasFocus()) {
                        return
                    }
                    adapter.itemList[position].kilometre = s.toString()
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }
            }.also { etKilometre.addTextChangedListener(it) }
        }
    }

    // position is the row index, and type is 0 for the start time or 1 for the end time.
    interface DateCallBack {
        fun date(position: Int, type: Int)
    }
}
