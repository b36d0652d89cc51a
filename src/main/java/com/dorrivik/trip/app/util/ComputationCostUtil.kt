/*
 * Works out a trip fare from a distance, the order's creation time and an OrderRuleModel. cost
 * picks the first rule time slot that covers the order time for the base fare and the per-step
 * distance price, and separately picks a return-trip slot. It then applies StaticUtil.premium and
 * adds three stepped charges: distance past the included distance, return fee past longway, and
 * waiting time past the allowed wait. It returns the sum of all four as a string. Intermediate
 * values sit in shared object fields, so any slot field a call does not reassign keeps its value
 * from the previous call.
 */
package com.dorrivik.trip.app.util

import android.util.Log

import com.dorrivik.trip.app.ui.main.model.OrderRuleModel

object ComputationCostUtil {
    var waitingPrice = 0.0//等待费用
    var fcPrice = 0.0//返程费
    var startingPrice = 0.0//起步价
    var kilometre = 0.0
    var longway = 0.0
    var fcUnitPrice = 0.0
    var fcKilometre = 0.0
    var qibu = 0.0
    var pullqibu = 0.0
    var beyondM = 0.0//超出里程费用

    /**
     * 计算费用
     */
    fun cost(totalKilometre: Double, ruleModel: OrderRuleModel): String {
        // longway is replaced only when the rule supplies one; otherwise the previous value stays.
        if (!StringUtil.isEmpty(ruleModel.dataObject.longway)) {
            longway = ruleModel.dataObject.longway.toDouble()
        }
        for (timeAndPriceList in ruleModel.dataObject.timeAndPriceList) {
            // Times are compared as HHmm integers: "22:30" becomes 2230, and a slot bound such as
            // 22时00分 becomes 2200.
            val creatOrderTime = StaticUtil.creatOrderTime.replace(":", "").toInt()
            val starttime = timeAndPriceList.starttime.replace("时", "").replace("分", "").toInt()
            val endtime = timeAndPriceList.endtime.replace("时", "").replace("分", "").toInt()
            if (endtime == starttime) {//结束时间 与 开始时间 相等，默认满24。
                startingPrice = timeAndPriceList.price.toDouble()
                qibu = timeAndPriceList.qibu.toDouble()
                pullqibu = timeAndPriceList.pullqibu.toDouble()
                kilometre = timeAndPriceList.kilometre.toDouble()
                break
            } else if (endtime < starttime) {//结束时间小于开始时间，即跨晚时间段
                // Overnight slot, e.g. 2200 to 0600: an order at 2230 matches here, and one at
                // 0500 matches the next test.
                if (starttime <= creatOrderTime && creatOrderTime <= 2400) {//0~24
                    startingPrice = timeAndPriceList.price.toDouble()
                    qibu = timeAndPriceList.qibu.toDouble()
                    pullqibu = timeAndPriceList.pullqibu.toDouble()
                    kilometre = timeAndPriceList.kilometre.toDouble()
                    break
                }
                if (0 <= creatOrderTime && endtime >= creatOrderTime) {//0~24
                    startingPrice = timeAndPriceList.price.toDouble()
                    qibu = timeAndPriceList.qibu.toDouble()
                    pullqibu = timeAndPriceList.pullqibu.toDouble()
                    kilometre = timeAndPriceList.kilometre.toDouble()
                    break
                }
            }
            // Same-day slot. For overnight slots this can never hold, since start is greater than
            // end. Slots are tried in list order and the first match wins.
            if (starttime <= creatOrderTime && endtime >= creatOrderTime) {
                startingPrice = timeAndPriceList.price.toDouble()
                qibu = timeAndPriceList.qibu.toDouble()
                pullqibu = timeAndPriceList.pullqibu.toDouble()
                kilometre = timeAndPriceList.kilometre.toDouble()
                break
            }
        }

        // Reset so that when no return slot matches, the return fee below comes out as zero;
        // fcKilometre is not reset.
        fcUnitPrice = 0.0
        for (longWayList in ruleModel.dataObject.longwayamountList) {
            val creatOrderTime = StaticUtil.creatOrderTime.replace(":", "").toInt()
            val starttime = longWayList.starttime.replace("时", "").replace("分", "").toInt()
            val endtime = longWayList.endtime.replace("时", "").replace("分", "").toInt()
            if (endtime == starttime) {//结束时间 与 开始时间 相等，默认满24。
                fcUnitPrice = longWayList.price.toDouble()
                fcKilometre = longWayList.kilometre.toDouble()
                break
            } else if (endtime < starttime) {//结束时间小于开始时间，即跨晚时间段
                if (starttime <= creatOrderTime && creatOrderTime <= 2400) {//0~24
                    fcUnitPrice = longWayList.price.toDouble()
                    fcKilometre = longWayList.kilometre.toDouble()
                    break
                }
                if (0 <= creatOrderTime && endtime >= creatOrderTime) {//0~24
                    fcUnitPrice = longWayList.price.toDouble()
                    fcKilometre = longWayList.kilometre.toDouble()
                    break
                }
            }
            if (starttime <= creatOrderTime && endtime >= creatOrderTime) {
                fcUnitPrice = longWayList.price.toDouble()
                fcKilometre = longWayList.kilometre.toDouble()
                break
            }
        }

        //计算系数
        startingPrice = BigDecimalUtil.mul(startingPrice, StaticUtil.premium.toDouble())
        fcUnitPrice = BigDecimalUtil.mul(fcUnitPrice, StaticUtil.premium.toDouble())
        // pullqibu is scaled here, so the distance charge below already includes the premium; qibu
        // and kilometre are not scaled.
        pullqibu = BigDecimalUtil.mul(pullqibu, StaticUtil.premium.toDouble())

        Log.e("计价", "起步价：$startingPrice")
        Log.e("计价", "起步里程：$qibu")
        Log.e("计价", "里程：$totalKilometre")
        if(fcUnitPrice>0){
            if (totalKilometre >= longway) {
                // Stepped: longway 20, fcKilometre 5 and 32 km give 12 / 5 = 2.4, truncated to 2,
                // plus 1 = 3 steps of fcUnitPrice. Reaching longway exactly already costs one
                // step.
                val beyondMM = ((totalKilometre - longway) / fcKilometre).toInt() + 1
                fcPrice = DoubleCalculationUtil.mul(beyondMM.toDouble(), fcUnitPrice)
            }else{
                fcPrice = 0.0
            }
        }else{
            fcPrice = 0.0
        }

        //当里程值大于起步里程时 超出计费
        if (totalKilometre >= qibu) {
            // Same stepping: qibu 3, kilometre 1 and 5.5 give 2.5, truncated to 2, plus 1 = 3
            // steps of pullqibu. A distance equal to qibu already charges one step.
            val beyondMM = ((totalKilometre - qibu) / kilometre).toInt() + 1
            beyondM = DoubleCalculationUtil.mul(beyondMM.toDouble(), pullqibu)
        } else {
            beyondM = 0.0
        }
        Log.e("计价", "超出里程 ${((totalKilometre - qibu) / kilometre)}1")
        Log.e("计价", "超出里程费用：$beyondM")
        //计算等待费用  当等待时间 大于 核定时间的话，超出部分按分钟收费
        if (StaticUtil.waitingTime > ruleModel.dataObject.waittime.toInt() * 60) {
            // With waittime 5 and timeouttime 1 the limits are 300 and 60. A waitingTime of 420
            // leaves 120; 120 / 60 = 2, plus 1 = 3 steps of timeout, which are then multiplied by
            // the premium.
            val beyondT =
                (StaticUtil.waitingTime - ruleModel.dataObject.waittime.toInt() * 60) / (ruleModel.dataObject.timeouttime.toInt() * 60) + 1
            waitingPrice = DoubleCalculationUtil.mul(beyondT.toDouble(), ruleModel.dataObject.timeout.toDouble())
            //计算系数
            waitingPrice = DoubleCalculationUtil.mul(waitingPrice, StaticUtil.premium.toDouble())
            // StaticUtil.waitingCost receives the fee as a string in both branches.
            StaticUtil.waitingCost = "$waitingPrice"
        } else {
            waitingPrice = 0.0
            StaticUtil.waitingCost = "$waitingPrice"
        }

        Log.e("计价", "等待费用：$waitingPrice")
        // This logged total leaves out the waiting and return fees, unlike the value returned
        // below.
        Log.e("计价", "总费用：${DoubleCalculationUtil.add(startingPrice, beyondM)}")
        return DoubleCalculationUtil.add(startingPrice, beyondM, waitingPrice, fcPrice).toString()
    }

    /**
     * Clears only the waiting, base and distance-charge fields; slot values, longway and fcPrice
     * stay until cost overwrites them.
     */
    fun init() {
        waitingPrice = 0.0//等待费用
        startingPrice = 0.0//起步价
        beyondM = 0.0//超出里程费用
    }
}
