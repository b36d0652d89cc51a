package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.util.StaticUtil

/**
 *@Description:  添加搜索记录
 */
class AddSearchHistoryModel {
    val cmd = "addHistory" // 必须 	 	接口方法
    /**
     * The user id is read from StaticUtil once, when this object is built, so a later login change
     * is not picked up.
     */
    val uid = StaticUtil.uid // 必须	 	用户id
    var searchlocation = ""//必须	 	搜索的名称
    var searchaddress = ""//必须 		搜索的地址
    var longitude = ""//必须	 	经度
    var latitude = ""//必须 		纬度
}
