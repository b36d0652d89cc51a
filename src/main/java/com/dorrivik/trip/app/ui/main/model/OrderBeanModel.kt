/*
 * Wraps one order record in a Serializable carrier; every record field is a required constructor
 * string with no default.
 */
package com.dorrivik.trip.app.ui.main.model

import com.dorrivik.trip.app.base.BaseModel

import java.io.Serializable

class OrderBeanModel(
    val dataObject: OrderBean
) :
    BaseModel(), Serializable {


     /**
      * All fields are vals, so a record cannot change after construction.
      */
     class OrderBean(
        val createaddr: String,
        val distance: String,
        val endaddr: String,
        val havezhipaiorder: String,
        val orderid: String,
        val orderno: String,
        val type: String,
        val yuguLicheng: String,
        val yuguPrice: String,
        val yuyueTime: String
    )
    


}
