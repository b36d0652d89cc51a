/*
 * Shows a bottom popup with two wheels: the first lists the top-level names in cityList, and the
 * second lists the cities under the chosen entry. A choice on the first wheel rebuilds the second
 * wheel and resets it to index 0. Every choice reports both indices through AddressCallBack, and
 * so does the confirm button, which also dismisses the popup.
 */
package com.dorrivik.trip.app.ui.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView

import com.dorrivik.trip.R
import com.weigan.loopview.LoopView
import com.weigan.loopview.OnItemSelectedListener

import java.util.ArrayList

//弹出地址选择
class AddressPop(context: Context, private val cityList: List<CityModel>, var wheelViewCallBack: AddressCallBack) : PopupWindow(context) {
    private val list1 = ArrayList<String>()
    private val list2 = ArrayList<String>()
    /**
     * Index into cityList chosen on the first wheel; position2 is the index into list2.
     */
    internal var position = 0
    internal var position2 = 0

    //为loopView赋值
    private fun setloop1() {
        val size = cityList.size
        for (i in 0 until size) {
            list1.add(cityList[i].areaName)
        }
    }

    //为loopView赋值
    private fun setloop2() {
        // Cleared first because this runs again on each first-wheel choice; without it, cities
        // from earlier choices would stay in the list.
        list2.clear()
        val list = cityList[position].cities
        val size = list.size
        for (i in 0 until size) {
            // A name already in list2 is skipped, so each name appears only once.
            if (!list2.contains(list[i].areaName)) {
                list2.add(list[i].areaName)
            }
        }
    }

    interface AddressCallBack {
        fun position(position1: Int, position2: Int)
    }

    init {
        val popView = LayoutInflater.from(context).inflate(R.layout.popup_address, null)
        val loopView = popView.findViewById(R.id.loopView) as LoopView
        val loopView2 = popView.findViewById(R.id.loopView2) as LoopView
        loopView2.setVisibility(View.VISIBLE)
        loopView.setNotLoop()
        setloop1()
        loopView.setItems(list1)
        loopView.setInitPosition(0)
        loopView2.setNotLoop()
        // Reads cityList[0] here, so cityList must not be empty.
        setloop2()
        loopView2.setItems(list2)
        loopView2.setInitPosition(0)
        loopView.setListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                position = index
                // Reset to 0 because the new list2 may be shorter than the old index.
                position2 = 0
                setloop2()
                loopView2.setItems(list2)
                loopView2.setInitPosition(position2)
                wheelViewCallBack.position(position, 0)
            }
        })
        loopView2.setListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                position2 = index
                wheelViewCallBack.position(position, position2)
            }
        })
        (popView.findViewById(R.id.tvSure) as TextView).setOnClickListener {
            wheelViewCallBack.position(position, position2)
            dismiss()
        }

        contentView = popView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = android.R.style.Animation_InputMethod
        isFocusable = true
        // A non-null background lets the popup close on an outside touch or on Back.
        setBackgroundDrawable(BitmapDrawable())
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }
}
