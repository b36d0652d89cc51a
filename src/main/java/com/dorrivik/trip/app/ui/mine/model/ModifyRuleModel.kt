package com.dorrivik.trip.app.ui.mine.model

class ModifyRuleModel {

    /**
     * Fixed command name sent with every request built from this object; being a val, it can't be
     * changed per instance.
     */
    val cmd: String = "updateJiJiaRule"
    var mbid: String = ""
    var mbname: String = ""/*明补名称	String*/
    var timeouttime: String = ""/*	超时多少时间 String*/
    var longway: String = ""/*	按照公里计算 String*/
    var waittime: String = ""/*等待时间 String*/
    var timeout: String = ""/*超时规则 String*/
    /**
     * Reuses AddRuleModel's item types, so edit and add requests share one list shape.
     */
    var timeAndPriceList = arrayListOf<AddRuleModel.timeAndPriceModel>()/*	时间与价格List	array*/
    var longwayamountList = arrayListOf<AddRuleModel.longwayamountModel>()/*	长途数据List	array*/

}
