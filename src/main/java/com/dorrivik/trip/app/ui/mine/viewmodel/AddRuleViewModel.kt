/*
 * Drives the screen for adding, viewing, editing and deleting a pricing-rule template that has two
 * editable lists: time-and-price segments in ruleAdapter and return-trip segments in
 * ruleFcAdapter. The caller assigns bind, then calls init() before anything else, because init()
 * creates the ruleModel that getRuleDetails, addRule and modifyRule read and write. When an
 * adapter reports a time tap through date or fcDate, the view model records the target row and
 * field and opens one shared DatePop. The picked hour and minute then come back through position()
 * as text of the form "H时M分". The validators parse that text, and the server calls send JSON
 * through retrofit.getData, closing the activity with result 100 on success.
 */
package com.dorrivik.trip.app.ui.mine.viewmodel

import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.Gravity

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.retrofitnet.async
import com.dorrivik.trip.app.retrofitnet.SingleCompose
import com.dorrivik.trip.app.retrofitnet.SingleObserverInterface
import com.dorrivik.trip.app.ui.dialog.DatePop
import com.dorrivik.trip.app.ui.mine.adapter.AddFcRuleAdapter
import com.dorrivik.trip.app.ui.mine.adapter.AddRuleAdapter
import com.dorrivik.trip.app.ui.mine.model.AddRuleModel
import com.dorrivik.trip.app.ui.mine.model.ModifyRuleModel
import com.dorrivik.trip.app.ui.mine.model.RuleModel
import com.dorrivik.trip.app.util.CashierInputFilter
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.ToastUtil
import com.dorrivik.trip.app.util.abLog
import com.dorrivik.trip.databinding.ActivityRuleAddBinding

import io.reactivex.Single

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the callback for both adapters (date, fcDate) and for the picker (position), so all time
 * edits funnel through this one object.
 */
class AddRuleViewModel : BaseViewModel(), AddRuleAdapter.DateCallBack, DatePop.DateCallBack, AddFcRuleAdapter.FcDateCallBack {
    val ruleAdapter by lazy {
        AddRuleAdapter(this)
    }
    val ruleFcAdapter by lazy {
        AddFcRuleAdapter(this)
    }
    /**
     * Created only in init(); bind must be assigned by the owning screen before init() runs, or
     * the lateinit access throws.
     */
    lateinit var ruleModel: AddRuleModel
    lateinit var bind: ActivityRuleAddBinding
    /**
     * type and count name the field (0 = start, anything else = end) and the row index in the main
     * list that the next picker result goes to.
     */
    private var type = -1
    private var count = -1
    /**
     * fcType and fcCount hold the same field and row information as type and count, but for the
     * return-trip list.
     */
    private var fcType = -1
    private var fcCount = -1
    /**
     * Set to 0 by date() and to 1 by fcDate(); position() uses it to choose which list and which
     * type/count pair to write.
     */
    private var itemType = -1
    /**
     * Last index of the list as it stood when addItem/addFcItem last ran; it stays -1 until then,
     * including after details are loaded.
     */
    private var num = -1
    private var numFc = -1
    /**
     * Sent as mbid by getRuleDetails, modifyRule and delRule, so it must be set before any of them
     * run.
     */
    var RuleId = ""
    /**
     * Filled by getRuleDetails; delRule clears the stored rule through StaticUtil only when it
     * equals "1".
     */
    var state = ""

    //是否为首次添加智能模板
    var isFirstAdd = false

    /**
     * 初始化数据
     */
    fun init() {
        // A fresh model; getRuleDetails copies server fields into this instance, so init() must
        // come first.
        ruleModel = AddRuleModel()
        bind.rvTiem.layoutManager = LinearLayoutManager(activity)
        bind.rvTiem.adapter = ruleAdapter
        bind.rvTiem.isFocusable = false

        bind.rvFcItem.layoutManager = LinearLayoutManager(activity)
        bind.rvFcItem.adapter = ruleFcAdapter
        bind.rvFcItem.isFocusable = false

        //输入框只能输入小数点后两位
        val filters = arrayOfNulls<InputFilter>(1)
        filters[0] = CashierInputFilter()
        bind.tvOvertime.filters = filters
    }

    /**
     * 添加时间段、价格段item
     */
    fun addItem() {
        // On an empty list num becomes -1, so the completeness check is skipped and the first row
        // starts with no start time.
        num = ruleAdapter.list.size - 1
        if (num >= 0) {
            if (TextUtils.isEmpty(ruleAdapter.list[num].starttime) ||
                    TextUtils.isEmpty(ruleAdapter.list[num].endtime) || TextUtils.isEmpty(ruleAdapter.list[num].price)) {
                ToastUtil.showTopSnackBar(activity, "请输入添加时间段或起步价")
                return
            }
        }
        val timeAndPriceModel = AddRuleModel.timeAndPriceModel()
        // The row id comes from the current millisecond clock.
        timeAndPriceModel.id = System.currentTimeMillis().toDouble()
        timeAndPriceModel.isShowDelete = true
        if (num >= 0) {
            // Chains the new row onto the previous one, e.g. a previous end of "8时30分" becomes the
            // new row's start.
            timeAndPriceModel.starttime = ruleAdapter.list[num].endtime
        }
        ruleAdapter.list.add(timeAndPriceModel)
        ruleAdapter.refreshItemView()
    }

    /**
     * 添加返程item
     */
    fun addFcItem() {
        // Same rule as addItem: the last row must have its start, end and price filled before
        // another row is appended.
        numFc = ruleFcAdapter.list.size - 1
        if (numFc >= 0) {
            if (TextUtils.isEmpty(ruleFcAdapter.list[numFc].starttime) ||
                    TextUtils.isEmpty(ruleFcAdapter.list[numFc].endtime) || TextUtils.isEmpty(ruleFcAdapter.list[numFc].price)) {
                ToastUtil.showTopSnackBar(activity, "请输入返程时间段或起步价")
                return
            }
        }
        val longwayamountModel = AddRuleModel.longwayamountModel()
        if (numFc >= 0) {
            // The new return-trip row starts at the previous row's end time.
            longwayamountModel.starttime = ruleFcAdapter.list[numFc].endtime
        }
        longwayamountModel.id = System.currentTimeMillis().toDouble()
        longwayamountModel.isShowDelete = true
        ruleFcAdapter.list.add(longwayamountModel)
        ruleFcAdapter.refreshItemView()
    }

    /**
     * 时间点击事件
     */
    override fun date(position: Int, type: Int) {
        // itemType is set even when the method returns early, so a later picker result still
        // targets the main list.
        this.itemType = 0
        // A start-time tap is ignored once num > 0, that is, once addItem ran on a list that
        // already held two or more rows; those starts come from refreshData instead.
        if (type == 0 && num > 0) {
            return
        }
        this.type = type
        this.count = position
        // The isShowing check keeps a second tap from opening the already visible popup again.
        if (!dateBirthdayPop.isShowing) {
            dateBirthdayPop.showAtLocation(bind.rlMain, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    override fun fcDate(position: Int, type: Int) {
        this.itemType = 1
        this.fcType = type
        this.fcCount = position
        if (!dateBirthdayPop.isShowing) {
            dateBirthdayPop.showAtLocation(bind.rlMain, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }
    }

    //时间段时间回调
    override fun position(position1: String, position2: String, position3: String) {
        // position1 is not used; position2 and position3 become the hour and minute parts around
        // the 时 and 分 markers.
        if (itemType == 0) {
            if (type == 0) {
                ruleAdapter.itemList[count].starttime = "${position2}时${position3}分"
            } else {
                ruleAdapter.itemList[count].endtime = "${position2}时${position3}分"
            }
            // Main-list edits re-chain every start time through refreshData, while return-trip
            // edits only redraw, because those rows are independent.
            refreshData()
        } else {
            if (fcType == 0) {
                ruleFcAdapter.itemList[fcCount].starttime = "${position2}时${position3}分"
            } else {
                ruleFcAdapter.itemList[fcCount].endtime = "${position2}时${position3}分"
            }
            ruleFcAdapter.refreshItemView()
        }
    }

    /**
     * 刷新数据状态
     */
    fun refreshData() {
        // Starting at index 1, each row's start is overwritten with the previous row's end. For
        // example, setting row 0's end to "9时00分" makes row 1 start at "9时00分".
        for (i in 1 until ruleAdapter.itemList.size) {
            ruleAdapter.itemList[i].starttime = ruleAdapter.itemList[i - 1].endtime
        }
        ruleAdapter.refreshItemView()
    }

    /**
     * 规则模板添加
     */
    fun addRule(): Single<String> {
        // json is built only for the log; the request serializes ruleModel a second time.
        var json = Gson().toJson(ruleModel)
        abLog.e("添加模板", json)
        return retrofit.getData(Gson().toJson(ruleModel)).async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                // The "addmb" event goes to EventBus subscribers only when this is the first
                // template being added.
                if (isFirstAdd) {
                    EventBus.getDefault().post("addmb")
                }
                ToastUtil.showToast("添加成功")
                activity?.apply {
                    // Result code 100 tells the calling screen that a change happened; modifyRule
                    // and delRule use the same code.
                    setResult(100)
                    finish()
                }
            }
        }, activity))
    }

    /**
     * 获取规则详情
     */
    fun getRuleDetails(): Single<String> {
        // The request body is built by string interpolation, with RuleId inserted without
        // escaping.
        var json = "{\"cmd\":\"jijiarule\",\"mbid\":\"$RuleId\"}"
        abLog.e("获取模板详情", json)
        return retrofit.getData(json).async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                // This local ruleModel shadows the field, which is why the field is reached
                // through this@AddRuleViewModel.
                val ruleModel = Gson().fromJson(response, RuleModel::class.java)
                state = ruleModel.dataObject.state
                this@AddRuleViewModel.ruleModel.mbname = ruleModel.dataObject.mbname
                this@AddRuleViewModel.ruleModel.timeouttime = ruleModel.dataObject.timeouttime
                this@AddRuleViewModel.ruleModel.longway = ruleModel.dataObject.longway
                this@AddRuleViewModel.ruleModel.waittime = ruleModel.dataObject.waittime
                this@AddRuleViewModel.ruleModel.timeout = ruleModel.dataObject.timeout
                // The field now refers to the same list object as the parsed response, so the
                // isShowDelete loop below also marks the items held in ruleModel.
                this@AddRuleViewModel.ruleModel.timeAndPriceList = ruleModel.dataObject.timeAndPriceList
                for (i in ruleModel.dataObject.timeAndPriceList.indices) {
                    ruleModel.dataObject.timeAndPriceList[i].isShowDelete = true
                }
                this@AddRuleViewModel.ruleModel.longwayamountList = ruleModel.dataObject.longwayamountList
                for (i in ruleModel.dataObject.longwayamountList.indices) {
                    ruleModel.dataObject.longwayamountList[i].isShowDelete = true
                }
                //按首尾相接的顺序排列时间段
                if (ruleModel.dataObject.timeAndPriceList.size > 1) {
                    val models = ArrayList<AddRuleModel.timeAndPriceModel>()
                    models.add(ruleModel.dataObject.timeAndPriceList.firstOrNull { seg ->
                        ruleModel.dataObject.timeAndPriceList.none { it.endtime == seg.starttime }
                    } ?: ruleModel.dataObject.timeAndPriceList[0])
                    for (i in ruleModel.dataObject.timeAndPriceList.indices) {
                        if (models.size < ruleModel.dataObject.timeAndPriceList.size) {
                            for (j in ruleModel.dataObject.timeAndPriceList.indices) {
                                if (models[models.size - 1].endtime == ruleModel.dataObject.timeAndPriceList[j].starttime) {
                                    models.add(ruleModel.dataObject.timeAndPriceList[j])
                                }
                            }
                        }
                    }
                    ruleAdapter.upData(models)
                } else {
                    ruleAdapter.upData(ruleModel.dataObject.timeAndPriceList)
                }
                // Return-trip rows are shown in server order, with no chaining.
                ruleFcAdapter.upData(ruleModel.dataObject.longwayamountList)
                // The binding model is set after the fields are copied, so the form shows the
                // loaded values.
                bind.model = this@AddRuleViewModel.ruleModel
            }
        }, activity))
    }

    /**
     * 修改模板数据
     */
    fun modifyRule(): Single<String> {
        // Copies the edited fields into a request model that also carries mbid = RuleId.
        val modifyRuleModel = ModifyRuleModel()
        modifyRuleModel.mbid= RuleId
        modifyRuleModel.mbname = ruleModel.mbname
        modifyRuleModel.waittime = ruleModel.waittime
        modifyRuleModel.timeout = ruleModel.timeout
        modifyRuleModel.timeouttime = ruleModel.timeouttime
        modifyRuleModel.longway = ruleModel.longway
        // Both lists are passed by reference, so they hold whatever edits the adapters made to
        // these objects.
        modifyRuleModel.timeAndPriceList = ruleModel.timeAndPriceList
        modifyRuleModel.longwayamountList = ruleModel.longwayamountList
        abLog.e("修改模板", Gson().toJson(modifyRuleModel))
        return retrofit.getData(Gson().toJson(modifyRuleModel)).async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                ToastUtil.showToast("修改成功")
                activity?.setResult(100)
                activity?.finish()
            }
        }, activity))
    }

    /**
     * 删除模板
     */
    fun delRule(): Single<String> {
        var json = "{\"cmd\":\"delJiJiaRule\",\"mbid\":\"$RuleId\"}"
        return retrofit.getData(json).async().compose(SingleCompose.compose(object : SingleObserverInterface {
            override fun onSuccess(response: String) {
                // A template with state "1" also has its stored rule cleared through StaticUtil
                // before the screen closes.
                if (state == "1") {
                    StaticUtil.clearRule()
                }
                ToastUtil.showToast("删除成功")
                activity?.apply {
                    setResult(100)
                    finish()
                }
            }
        }, activity))
    }

    //校验时间段是否填写完整，总时长是否为24小时
    fun timeAndPriceCheck(list: ArrayList<AddRuleModel.timeAndPriceModel>): Boolean {
        // Returns false and shows a message on the first problem: any empty start, end or price; a
        // single row whose start differs from its end; or equal start and end in any main-list row
        // from index 1 on.
        for (i in list) {
            if (TextUtils.isEmpty(i.starttime)) {
                ToastUtil.showTopSnackBar(activity, "请选择开始时间")
                return false
            }
            if (TextUtils.isEmpty(i.endtime)) {
                ToastUtil.showTopSnackBar(activity, "请选择结束时间")
                return false
            }
            if (TextUtils.isEmpty(i.price)) {
                ToastUtil.showTopSnackBar(activity, "请输入起步价")
                return false
            }
        }
        // A lone segment counts as complete only when it wraps a full day, for example 0时00分 to
        // 0时00分.
        if (list.size == 1) {
            return if (list[0].starttime == list[0].endtime) {
                true
            } else {
                ToastUtil.showTopSnackBar(activity, "时间段不满24小时，或添加有误，请修改")
                false
            }
        }
        //时间段起止时间不能一样
        for (i in 1 until ruleAdapter.itemList.size) {
            if (ruleAdapter.itemList[i].starttime == ruleAdapter.itemList[i].endtime) {
                ToastUtil.showTopSnackBar(activity, "时间段不满24小时，或添加有误，请修改")
                return false
            }
        }
        var totalTime = 0
        for (i in list.indices) {
            // The hour is the text before 时 and the minute is the text between 时 and 分;
            // non-numeric text throws NumberFormatException.
            val startH = Integer.parseInt(list[i].starttime.substring(0, list[i].starttime.indexOf("时")))
            val startM = Integer.parseInt(list[i].starttime.substring(list[i].starttime.indexOf("时") + 1, list[i].starttime.indexOf("分")))
            val endH = Integer.parseInt(list[i].endtime.substring(0, list[i].endtime.indexOf("时")))
            val endM = Integer.parseInt(list[i].endtime.substring(list[i].endtime.indexOf("时") + 1, list[i].endtime.indexOf("分")))
            var h: Int
            // A segment that passes midnight wraps around. For example, start hour 22 and end hour
            // 2 give 24 - 22 + 2 = 4 hours.
            if (endH >= startH) {
                h = endH - startH
            } else if (endH < startH) {
                h = 24 - startH + endH
            } else {
                h = 0
            }
            // Borrows an hour when the end minute is smaller. For example, 8时50分 to 9时10分 gives h
            // = 1 and m = -40, which becomes m = 20 and h = 0, so 20 minutes.
            var m = endM - startM
            if (m < 0) {
                m += 60
                h--
            }
            val minutes = m + h * 60
            totalTime += minutes
        }

        ToastUtil.showToast("总分钟数：$totalTime")
        // The segments must add up to exactly 1440 minutes: more means segments overlap, and less
        // means a gap or a wrong entry.
        if (totalTime > 24 * 60) {
            ToastUtil.showTopSnackBar(activity, "时间段存在重合，请修改后再添加")
            return false
        } else if (totalTime < 24 * 60) {
            ToastUtil.showTopSnackBar(activity, "时间段不满24小时，或添加有误，请修改")
            return false
        } else {
            return true
        }
    }

    /**
     * 校验时间段是否填写完整，首尾时间是否相接构成24小时
     */
    fun timeAndPrice(list: ArrayList<AddRuleModel.timeAndPriceModel>): Boolean {
        // After the same empty-field and row checks as timeAndPriceCheck, this compares only the
        // first row's start with the last row's end, as hour text and then minute text. Equal text
        // returns true, and gaps between middle rows are not examined.
        for (i in list) {
            if (TextUtils.isEmpty(i.starttime)) {
                ToastUtil.showTopSnackBar(activity, "请选择开始时间")
                return false
            }
            if (TextUtils.isEmpty(i.endtime)) {
                ToastUtil.showTopSnackBar(activity, "请选择结束时间")
                return false
            }
            if (TextUtils.isEmpty(i.price)) {
                ToastUtil.showTopSnackBar(activity, "请输入起步价")
                return false
            }
        }
        if (list.size == 1) {
            return if (list[0].starttime == list[0].endtime) {
                true
            } else {
                ToastUtil.showTopSnackBar(activity, "时间段不满24小时，或添加有误，请修改")
                false
            }
        }
        //时间段起止时间不能一样
        for (i in 1 until ruleAdapter.itemList.size) {
            if (ruleAdapter.itemList[i].starttime == ruleAdapter.itemList[i].endtime) {
                ToastUtil.showTopSnackBar(activity, "时间段不满24小时，或添加有误，请修改")
                return false
            }
        }
        val endTime = list[list.size - 1].endtime.substring(0, list[list.size - 1].endtime.indexOf("时"))
        Log.e("tag", endTime)
        val startTime = list[0].starttime.substring(0, list[0].starttime.indexOf("时"))
        Log.e("tag", startTime)
        var startM = list[0].starttime.substring(list[0].starttime.indexOf("时") + 1, list[0].starttime.indexOf("分"))
        Log.e("tag", startM)
        var endM = list[list.size - 1].endtime.substring(list[list.size - 1].endtime.indexOf("时") + 1, list[list.size - 1].endtime.indexOf("分"))
        Log.e("tag", endM)
        // The comparison is on strings, so "8" and "08" count as different hours.
        if (list[0].starttime.substring(0, list[0].starttime.indexOf("时")) == list[list.size - 1].endtime.substring(0, list[list.size - 1].endtime.indexOf("时"))) {
            startM = list[0].starttime.substring(list[0].starttime.indexOf("时") + 1, list[0].starttime.indexOf("分"))
            endM = list[list.size - 1].endtime.substring(list[list.size - 1].endtime.indexOf("时") + 1, list[list.size - 1].endtime.indexOf("分"))
            if (startM == endM) {
                return true
            }
        }
        ToastUtil.showTopSnackBar(activity, "时间段不满24小时，请添加")
        return false
    }

    //校验返程时间段是否填写完整、有无重叠，有问题时返回true
    fun timeAndPriceFc(list: ArrayList<AddRuleModel.longwayamountModel>): Boolean {
        for (i in list) {
            if (TextUtils.isEmpty(i.starttime)) {
                ToastUtil.showTopSnackBar(activity, "请选择开始时间")
                return true
            }
            if (TextUtils.isEmpty(i.endtime)) {
                ToastUtil.showTopSnackBar(activity, "请选择结束时间")
                return true
            }
            if (TextUtils.isEmpty(i.price)) {
                ToastUtil.showTopSnackBar(activity, "请输入价格")
                return true
            }
            // The kilometre text must parse to a number above 0; non-numeric text throws
            // NumberFormatException from parseDouble.
            if (TextUtils.isEmpty(i.kilometre)) {
                ToastUtil.showTopSnackBar(activity, "请输入超出里程公里数")
                return true
            } else if (!TextUtils.isEmpty(i.kilometre) && java.lang.Double.parseDouble(i.kilometre) <= 0) {
                ToastUtil.showTopSnackBar(activity, "超出里程公里数不能为0")
                return true
            }
        }
        // With one row there is nothing to overlap, so the row passes.
        if (list.size == 1) {
            return false
        }
        // Checks every ordered pair of rows, so each pair is tested twice and the first overlap
        // found stops the check.
        for (i in 0 until list.size) {
            for (j in 0 until list.size) {
                if (i != j) {
                    val core1 = list[i]
                    val core2 = list[j]
                    if (isOverlap(core1, core2)) {//有交集
                        ToastUtil.showTopSnackBar(activity, "返程时间段不可重叠")
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * 判断时间是否有交集
     */
    fun isOverlap(left: AddRuleModel.longwayamountModel, right: AddRuleModel.longwayamountModel): Boolean {
        // Removing the markers turns "22时00分" into 2200, so one integer compares hour and minute
        // together.
        var start1 = Integer.parseInt(left.starttime.replace("时", "").replace("分", ""))
        var end1 = Integer.parseInt(left.endtime.replace("时", "").replace("分", ""))
        var start2 = Integer.parseInt(right.starttime.replace("时", "").replace("分", ""))
        var end2 = Integer.parseInt(right.endtime.replace("时", "").replace("分", ""))
        // A range that passes midnight is pushed into the next day. For example, 2200 to 200
        // becomes 2200 to 2600.
        if (end1 < start1)
            end1 += 2400
        if (end2 < start2)
            end2 += 2400
        // When any value passes 2400, values under 1200 are also moved to the next day. For
        // example, 100 to 300 becomes 2500 to 2700, which then overlaps 2200 to 2600 because 2200
        // < 2500 < 2600.
        if (start1 > 2400 || end1 > 2400 || start2 > 2400 || end2 > 2400) {
            if (start1 < 1200)
                start1 += 2400
            if (end1 < 1200)
                end1 += 2400
            if (start2 < 1200)
                start2 += 2400
            if (end2 < 1200)
                end2 += 2400
        }

        // Identical ranges overlap; otherwise comparisons are strict, so ranges that only touch at
        // an endpoint (one ends at 1000, the next starts at 1000) do not count as overlapping.
        if (start1 == start2 && end1 == end2)
            return true
        if (start1 < start2 && start2 < end1)
            return true
        if (start1 < end2 && end2 < end1)
            return true
        if (start2 < start1 && start1 < end2)
            return true
        if (start2 < end1 && end1 < end2)
            return true
        return false
    }

    /**
     * Created on the first time tap, with this as its DatePop.DateCallBack, so every pick returns
     * through position().
     */
    private val dateBirthdayPop by lazy {
        DatePop(activity, this)
    }


}
