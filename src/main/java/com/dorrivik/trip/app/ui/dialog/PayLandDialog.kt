/*
 * Shows one reused payment dialog with an order's number, start and end times, distance and
 * amount, and reports which of three pay options was tapped. The first showInput call builds the
 * dialog and caches its TextViews. Later calls reuse both and only refresh the texts, listeners
 * and window size. Tapping an option dismisses the dialog but keeps it in dialog, while diss()
 * also clears it, so the next showInput inflates and looks up everything again.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.main.model.OrderPayTimeModel

object PayLandDialog {

    /**
     * Set from the first showInput until diss(). While it is non-null, the lateinit views below
     * are already bound and are not looked up again.
     */
    var dialog: AlertDialog? = null

    private lateinit var tv_num: TextView
    private lateinit var tv_startTime: TextView
    private lateinit var tv_distance: TextView
    private lateinit var tv_endTime: TextView
    private lateinit var tv_money: TextView
    private lateinit var tv_cash: TextView
    private lateinit var tv_weiixn: TextView
    private lateinit var tv_zhifubao: TextView


    fun showInput(
        context: Activity,
        orderNum: String,
        distance: String,
        tiemModel: OrderPayTimeModel,
        money: String,
        payCallBack: PayCallBack
    ) {
        if (dialog == null) {
            // show() runs before setContentView so that the inflated layout replaces the content
            // AlertDialog installs when it is first shown.
            dialog = AlertDialog.Builder(context, R.style.Dialog).create()
            dialog?.show()
            val v = LayoutInflater.from(context)
                .inflate(R.layout.dialog_pay, null)
            tv_num = v.findViewById(R.id.tv_num)
            tv_startTime = v.findViewById(R.id.tv_startTime)
            tv_endTime = v.findViewById(R.id.tv_endTime)
            tv_distance = v.findViewById(R.id.tv_distance)
            tv_money = v.findViewById(R.id.tv_money)

            tv_cash = v.findViewById(R.id.tv_cash)
            tv_weiixn = v.findViewById(R.id.tv_weiixn)
            tv_zhifubao = v.findViewById(R.id.tv_zhifubao)

            dialog!!.window.setContentView(v)
        } else {
            dialog?.show()
        }
        // These texts are written on every call, so a reused dialog always shows the values from
        // the latest call.
        tv_num.text = "订单编号：$orderNum"
        tv_startTime.text = "创建时间：" + tiemModel.dataObject.createtime
        tv_endTime.text = "结束时间:" + tiemModel.dataObject.endtime

        tv_distance.text = "公里数：$distance"
        tv_money.text = "￥$money"

        // Listeners are replaced on every call, so a tap always goes to the latest payCallBack: 0
        // from tv_cash, 1 from tv_weiixn, 2 from tv_zhifubao.
        tv_cash.setOnClickListener {
            payCallBack.pay(0)
            dialog?.dismiss()
        }
        tv_weiixn.setOnClickListener {
            payCallBack.pay(1)
            dialog?.dismiss()
        }
        tv_zhifubao.setOnClickListener {
            payCallBack.pay(2)
            dialog?.dismiss()
        }

        val window = dialog!!.window
        window!!.setWindowAnimations(R.style.dialogAnim) // 添加动画
        window.setGravity(Gravity.CENTER)  // 此处可以设置dialog显示的位置
        val d = context.windowManager.defaultDisplay // 获取屏幕宽、高
        val p = window.attributes // 获取对话框当前的参值
        // The size is recomputed from the display on each call. On a 1920 by 1080 display this
        // gives a height of 864 and a width of 960.
        p.height = (d.height * 0.8).toInt()
        p.width = (d.width * 0.5).toInt()
        window.attributes = p 
    }

    fun diss() {
        if (null != dialog) {
            if (dialog!!.isShowing) {
                dialog!!.dismiss()
            }
            dialog = null
        }
    }

    interface PayCallBack {
        fun pay(type: Int)
    }

}
