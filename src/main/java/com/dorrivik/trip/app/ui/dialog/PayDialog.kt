/*
 * Shows one shared order-payment dialog. It fills text views with the order number, times,
 * distance, amount and optional fee lines, and hands each payment choice to PayCallBack.pay as a
 * numeric code. The AlertDialog lives in the object and is reused across showInput calls until
 * diss() clears it, while the view fields are rebound from a freshly inflated layout on every
 * call. The window is sized from the activity's default display, with the dimensions swapped when
 * land is true.
 */
package com.dorrivik.trip.app.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.util.Log
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ScrollView
import android.widget.TextView
import com.dorrivik.trip.MyApplication
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.main.model.OrderPayTimeModel
import com.dorrivik.trip.app.ui.mine.activity.UpLoadSkmActivity
import com.dorrivik.trip.app.util.StaticUtil
import com.dorrivik.trip.app.util.StringUtil

object PayDialog {

    /**
     * Null means the next showInput builds a new dialog with the context it is given; a non-null
     * dialog keeps the context it was first built with.
     */
    var dialog: AlertDialog? = null

    /**
     * These views are bound inside showInput and only read by code that showInput sets up there.
     */
    private lateinit var tv_num: TextView
    private lateinit var tv_startTime: TextView
    private lateinit var tv_endTime: TextView
    private lateinit var mRootView: ScrollView
    private lateinit var tv_distance: TextView
    private lateinit var tv_money: TextView
    private lateinit var tv_cash: TextView
    private lateinit var tv_weiixn: TextView
    private lateinit var tv_zhifubao: TextView
    private lateinit var tvSkm: TextView
    private lateinit var tvXcx: TextView
    private lateinit var tvLcf: TextView
    private lateinit var tvDdsc: TextView
    private lateinit var tvDdf: TextView
    private lateinit var tvFcf: TextView

    fun showInput(
        context: Activity,
        orderNum: String,
        distance: String,
        tiemModel: OrderPayTimeModel,
        money: String,
        lcf: String,
        ddsc: String,
        ddf: String,
        fcf: String,
        cphone: String,
        payCallBack: PayCallBack,
        land: Boolean = false
    ) {

        if (dialog == null) {
            dialog = AlertDialog.Builder(context, R.style.Dialog).create()
            // Outside touches and the back key cannot close the dialog, so it stays open until
            // diss() is called.
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setCancelable(false)
        }
        // The window content is replaced only after show(), because AlertDialog installs its own
        // layout when it is first shown and would otherwise overwrite this one.
        dialog?.show()

        // Inflated with no parent on every call, so each call replaces the previous view tree and
        // its listeners.
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null)

        tv_num = inflate.findViewById(R.id.tv_num)
        mRootView = inflate.findViewById(R.id.mRootView)
        tv_startTime = inflate.findViewById(R.id.tv_startTime)
        tv_endTime = inflate.findViewById(R.id.tv_endTime)
        tv_distance = inflate.findViewById(R.id.tv_distance)
        tv_money = inflate.findViewById(R.id.tv_money)
        tv_cash = inflate.findViewById(R.id.tv_cash)
        tv_weiixn = inflate.findViewById(R.id.tv_weiixn)
        tv_zhifubao = inflate.findViewById(R.id.tv_zhifubao)
        tvSkm = inflate.findViewById(R.id.tv_Skm)
        tvXcx = inflate.findViewById(R.id.tv_Xcx)
        tvLcf = inflate.findViewById(R.id.tvLcf)
        tvDdsc = inflate.findViewById(R.id.tvDdsc)
        tvDdf = inflate.findViewById(R.id.tvDdf)
        tvFcf = inflate.findViewById(R.id.tvFcf)



        dialog!!.window!!.setContentView(inflate)


        tv_num.text = "订单编号：${orderNum}"
        tv_startTime.text = "创建时间：${tiemModel.dataObject.createtime}"
        tv_endTime.text = "结束时间:${tiemModel.dataObject.endtime}"
        tv_distance.text = "公里数：${distance}"
        tv_money.text = "¥$money"
        // Hidden on every call, so its pay(4) listener below is only reachable if something else
        // makes it visible.
        tvXcx.visibility = View.GONE

        // Fee lines are hidden when their value is empty; tvFcf's visibility is never set here and
        // keeps its layout default.
        if (StringUtil.isEmpty(lcf)) {
            tvLcf.visibility = View.GONE
        }else {
            tvLcf.visibility = View.VISIBLE
        }

        if (StringUtil.isEmpty(ddsc)) {
            tvDdsc.visibility = View.GONE
        }else {
            tvDdsc.visibility = View.VISIBLE
        }


        if (StringUtil.isEmpty(ddf)) {
            tvDdf.visibility = View.GONE
        }else {
            tvDdf.visibility = View.VISIBLE
        }



        // With fcf "", tvLcf shows "0.00" as the included amount, while tvFcf below still prints
        // the raw empty fcf.
        val returnfeeValue = if (StringUtil.isEmpty(fcf)) "0.00" else fcf

        tvLcf.text = "里程费：${lcf}元 (包含返程费：${returnfeeValue}元)"
        tvDdsc.text = "等待时长：${ddsc}"
        tvDdf.text = "等待费:${ddf}元"
        tvFcf.text = "返程费：${fcf}元"

        // Fixed codes: tv_cash 0, tv_weiixn 1, tv_zhifubao 2, tvSkm 3, tvXcx 4. None of these
        // listeners dismisses the dialog.
        tv_cash.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                payCallBack.pay(0)
            }
        })

        tv_weiixn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                payCallBack.pay(1)
            }
        })

        tv_zhifubao.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                payCallBack.pay(2)
            }
        })

        tvSkm.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Without an uploaded collection code, prompt the user to upload one first
                if (StringUtil.isEmpty(StaticUtil.collectioncode)) {
                    // In this branch pay is not called; the prompt is centred over mRootView and
                    // its confirm button opens UpLoadSkmActivity.
                    ToUploadSkmPopDialog.Builder(context)
                        .setContent("您还没有设置个人二维码！")
                        .setConfirm("去上传")
                        .setOnConfirmClickListener(object : ToUploadSkmPopDialog.OnConfirmClickListener{
                            override fun onConfirm() {
                                MyApplication.openActivity(context, UpLoadSkmActivity::class.java)
                            }
                        })
                        .create().showAtLocation(mRootView, Gravity.CENTER,0,0)
                }else {
                    payCallBack.pay(3)
                }

            }
        })

        tvXcx.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                payCallBack.pay(4)
            }
        })




        // The window is non-null here because the dialog was already shown above.
        val dialogWindow: Window? = dialog!!.window
        dialogWindow!!.setWindowAnimations(R.style.dialogAnim)
        dialogWindow!!.setGravity(Gravity.CENTER)


        val wm = context.windowManager
        val display: Display = wm.defaultDisplay
        val lp: WindowManager.LayoutParams = dialogWindow!!.attributes





        Log.e("TAG", "-----PayDialog----height= ${display.height} ----- width=${display.width}")





        // On a 1080x1920 display in portrait, lp becomes 918 wide by 1344 high. When land is true,
        // the width comes from the height and the height from the width (0.85 and 0.4).
        if (!land) {
            lp.height = (display.height * 0.7).toInt()
            lp.width = (display.width * 0.85).toInt()
        }else {
            lp.height =  (display.width * 0.4).toInt()
            lp.width =  (display.height * 0.85).toInt()
        }


        // The sizes only take effect once the modified attributes are written back to the window.
        dialogWindow!!.setAttributes(lp)

    }




    fun diss() {
        if (dialog != null) {
            // dismiss() runs only if the dialog is showing, but the reference is cleared either
            // way, so the next showInput starts a new dialog.
            if (dialog!!.isShowing)
                dialog!!.dismiss()
            dialog = null
        }
    }

    interface PayCallBack {
        fun pay(type: Int)

        /**
         * Nothing in this object calls uploadSkm, and the upload prompt above goes straight to the
         * activity instead.
         */
        fun uploadSkm()
    }
}
