/*
 * Shows a bottom popup with three wheels for the day of the current month, the hour and the
 * minute, filled once in init from the current date. Each wheel's listener stores its index. Every
 * change, the confirm button and construction itself pass the three selected strings to
 * DateCallBack, and confirm also dismisses the popup.
 */
package com.dorrivik.trip.app.ui.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.dorrivik.trip.R
import com.dorrivik.trip.app.util.GetDateTimeUtil
import com.weigan.loopview.LoopView
import com.weigan.loopview.OnItemSelectedListener

import java.util.ArrayList
import java.util.Calendar

/**
 * 用途：时间控件
 */

class DatePop(context: Context, var wheelViewCallBack: DateCallBack) : PopupWindow(context) {

    private val dayList = ArrayList<String>()

    private val hourList: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    private val minList: ArrayList<String> by lazy {
        ArrayList<String>()
    }

    private var year = 0     //当前年
    private var month = 0     //当前月
    private var day = 0     //当前日
    /**
     * Indices into dayList, hourList and minList, all starting at 0.
     */
    internal var position = 0
    internal var position2 = 0
    internal var position3 = 0

    interface DateCallBack {
        fun position(position1: String, position2: String, position3: String)
    }

    init {
        val popView = LayoutInflater.from(context).inflate(R.layout.popup_date, null)

        val loopView3 = popView.findViewById(R.id.loopView3) as LoopView
        val loopView4 = popView.findViewById(R.id.loopView4) as LoopView
        val loopView5 = popView.findViewById(R.id.loopView5) as LoopView
        loopView3.setTextSize(16f)
        loopView4.setTextSize(16f)
        loopView5.setTextSize(16f)

        // dayList was just created empty, so this branch always runs during construction.
        if (dayList.isEmpty()) {
            val c = Calendar.getInstance()
            year = c.get(Calendar.YEAR)
            // Calendar.MONTH counts from 0, so 1 is added: January gives 0 and becomes 1.
            month = c.get(Calendar.MONTH) + 1
            day = c.get(Calendar.DATE)
            // Builds day entries for the current month only, so the day wheel offers no days from
            // other months.
            getDay(year.toString(), month.toString())
            getHour()
            getMin()
        }

        loopView3.setNotLoop()
        loopView3.setItems(dayList)
        // position is still 0 here, so the wheel starts at day 01 rather than today.
        loopView3.setCurrentPosition(position)
        // Reports a value during construction, before any user pick: the day shown on the wheel,
        // with hour and minute at index 0.
        wheelViewCallBack.position(dayList[position], hourList[position2], minList[position3])
        loopView4.setNotLoop()
        loopView4.setItems(hourList)
        position2 = 0
        loopView4.setCurrentPosition(position2)

        loopView5.setNotLoop()
        loopView5.setItems(minList)
        position3 = 0
        loopView5.setCurrentPosition(position3)

        loopView3.setListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                position = index
                // Sends all three values, not just the one that changed, so the receiver always
                // gets a full day, hour and minute.
                wheelViewCallBack.position(dayList[position], hourList[position2], minList[position3])
            }
        })
        loopView4.setListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                position2 = index
                wheelViewCallBack.position(dayList[position], hourList[position2], minList[position3])
            }
        })


        loopView5.setListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                position3 = index
                wheelViewCallBack.position(dayList[position], hourList[position2], minList[position3])
            }
        })

        (popView.findViewById(R.id.tvSure) as TextView).setOnClickListener {
            // Sends the current selection again before closing, so a confirm with no wheel change
            // still reports a value.
            wheelViewCallBack.position(dayList[position], hourList[position2], minList[position3])
            dismiss()
        }

        this.contentView = popView
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.animationStyle = android.R.style.Animation_InputMethod
        this.isFocusable = true
        this.setBackgroundDrawable(BitmapDrawable())
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE

    }

    private fun getHour() {
        hourList.clear()
        // Hours are plain numbers from 0 to 23 with no padding, unlike days and minutes.
        for (i in 0..23) {
            hourList.add(i.toString())
        }
    }

    private fun getMin() {
        minList.clear()
        for (i in 0..59) {
            // Pads single digits to two characters, so 5 becomes 05 and the list runs from 00 to
            // 59.
            if (i < 10) {
                minList.add("0$i")
            } else {
                minList.add(i.toString())
            }
        }
    }




    //根据月获得该月的天数
    private fun getDay(year: String, month: String) {
        // year and month arrive as strings and are parsed back to Int; maxDay comes from
        // GetDateTimeUtil for that month.
        val maxDay = GetDateTimeUtil.MaxDayFromDay_OF_MONTH(year.toInt(), month.toInt())
        dayList.clear()
        // Days are numbered from 1 and padded to two digits; for example, maxDay 30 gives 01 to
        // 30.
        for (i in 1..maxDay) {
            if (i < 10) {
                dayList.add("0$i")
            } else {
                dayList.add(i.toString())
            }
        }
    }
}
