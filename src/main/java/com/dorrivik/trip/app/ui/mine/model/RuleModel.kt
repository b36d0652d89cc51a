package com.dorrivik.trip.app.ui.mine.model

import com.dorrivik.trip.app.base.BaseModel

/**
 * 计时规则
 * */
class RuleModel : BaseModel() {

    /**
     * Holds a single rule, while dataList holds many; which one is filled depends on the response.
     */
    var dataObject = dataModel()
    var dataList = arrayListOf<dataModel>()/*集合	array*/

    class dataModel {
        var mbid: String = ""
        var mbname: String = ""/*名称	String	*/
        var timeouttime: String = ""/*超时多久时间收费	String	*/
        var longway: String = ""/*里程，default 0	String	*/
        var waittime: String = ""/*等待时间，default=0 String	*/
        var timeout: String = ""/*超时规则，default=0 String	*/
        var state: String = ""/*启用与不启用 0启用 1不启用	String	*/
        // Uses the same item types as AddRuleModel and ModifyRuleModel, so a loaded rule can be
        // copied into an edit request.
        var timeAndPriceList = arrayListOf<AddRuleModel.timeAndPriceModel>()
        var qibu: String = ""/*起步价	String	*/
        var longwayamountList = arrayListOf<AddRuleModel.longwayamountModel>()/*长途规则	array*/
        // Tracks selection on the screen only and starts false on every new instance.
        var isSelcet  = false/*选择*/
    }
}
