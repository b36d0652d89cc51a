/*
 * Builds and binds list rows that each show a start and end time and editable money and kilometre
 * fields for one AddRuleModel.longwayamountModel. refreshItemView passes the bean and its position
 * to AddFcRuleItemView.setData, which fills the views and attaches listeners. Time clicks go out
 * through FcDateCallBack, the delete icon removes the row from the adapter's list, and typed text
 * is written straight back into the matching list element. With a null callback the money field is
 * read-only and time clicks do nothing.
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
import kotlinx.android.synthetic.main.item_add_rule_fc.view.*

class AddFcRuleAdapter(val dateCallBack: FcDateCallBack?) :
    BaseListAdapter<AddRuleModel.longwayamountModel, AddFcRuleAdapter.AddFcRuleItemView>() {
    //构建子项的View
    override fun getitemView(context: Context): AddFcRuleItemView {
        val itemView = AddFcRuleItemView(this, context)
        return itemView
    }

    override fun refreshItemView(
        view: AddFcRuleItemView,
        itembean: AddRuleModel.longwayamountModel,
        position: Int
    ) {
        view.setData(itembean, position)
    }

    val itemList: ArrayList<AddRuleModel.longwayamountModel>
        get() = list

    class AddFcRuleItemView(private val adapter: AddFcRuleAdapter, context: Context) :
        RelativeLayout(context) {

        /**
         * Watchers from the previous setData call are kept so they can be detached before new ones
         * are added; otherwise a rebound row would write one edit into several positions.
         */
        private var moneyWatcher: TextWatcher? = null
        private var kilometreWatcher: TextWatcher? = null

        init {
            inflate(getContext(), R.layout.item_add_rule_fc, this);
        }

        fun setData(bean: AddRuleModel.longwayamountModel, position: Int) {
            tv_startTime.text = bean.starttime
            tv_endTime.text = bean.endtime

            val filter = arrayOf<InputFilter>(CashierInputFilter())

            etMoney.filters = filter
            etKilometre.filters = filter

            llStartTime.setOnClickListener {
                // Type 0 asks for the start time and type 1 for the end time.
                adapter.dateCallBack?.fcDate(position, 0)
            }

            llEndTime.setOnClickListener {
                adapter.dateCallBack?.fcDate(position, 1)
            }

            // Delete is shown only for rows that allow it and hidden otherwise.
            if (bean.isShowDelete) {
                iv_delete.visibility = View.VISIBLE
            } else {
                iv_delete.visibility = View.GONE
            }

            iv_delete.setOnClickListener {
                // Removes by the position captured at bind time, then asks for every row to be
                // rebound so the remaining rows capture their new positions.
                adapter.getList().removeAt(position)
                adapter.notifyDataSetChanged()
            }
            // This runs while the previous watcher is still attached and the tag still holds the
            // previous row's id, so that watcher's focus check is what keeps this text out of the
            // previous row.
            etMoney.setText(bean.price)
            etKilometre.setText(bean.kilometre)
            // Only the money field is disabled here; the kilometre field stays editable.
            if (adapter.dateCallBack == null) {
                etMoney.setClickable(false)
                etMoney.setFocusable(false)
                etMoney.setEnabled(false)
            }

            // id must be non-null or !! throws.
            etMoney.setTag(adapter.itemList[position].id!!.toDouble())
            moneyWatcher?.let { etMoney.removeTextChangedListener(it) }
            moneyWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Empty text is never saved, so clearing a field keeps the last non-empty
                    // value: typing 12 and then deleting both digits leaves price at 1.
                    if (TextUtils.isEmpty(s.toString())) {
                        return
                    }
                    // A position captured before rows were deleted can be past the end of the
                    // list.
                    if (position >= adapter.itemList.size) {
                        return
                    }
                    if (etMoney.getTag() != bean.id!!.toDouble()) {
                        return
                    }

                    // This skips text set from code, such as setText during binding.
                    if (!etMoney.hasFocus()) {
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
            }.also { etMoney.addTextChangedListener(it) }

            etKilometre.setTag(adapter.itemList[position].id!!.toDouble())
            kilometreWatcher?.let { etKilometre.removeTextChangedListener(it) }
            kilometreWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (TextUtils.isEmpty(s.toString())) {
                        return
                    }
                    if (position >= adapter.itemList.size) {
                        return
                    }
                    // Any value starting with 0, such as 0 or 0.5, is wiped and not saved. clear
                    // re-enters this method with empty text, which returns at the first check.
                    // Because this runs before the tag and focus checks, text set from code is
                    // cleared too.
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

    // position is the row, and type is 0 for the start time or 1 for the end time.
    interface FcDateCallBack {
        fun fcDate(position: Int, type: Int)
    }
}
