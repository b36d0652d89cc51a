/*
 * Fills a ListView with address suggestions, one row per entry in the shared list, showing the
 * entry's key and city. getView reuses convertView when one is offered and inflates
 * item_hint_address only otherwise. Item ids are just positions, so they change whenever the list
 * is reordered.
 */
package com.dorrivik.trip.app.ui.main.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.baidu.mapapi.search.sug.SuggestionResult
import com.dorrivik.trip.R

/**
 * 关键字搜索的地址提示列表（ListView）：地名与所在城市。持有调用方的同一个 list，调用方刷新后 notify。
 */
class HintAddressAdapter(
    private val activity: Activity,
    private val list: ArrayList<SuggestionResult.SuggestionInfo>
) : BaseAdapter() {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: LayoutInflater.from(activity).inflate(R.layout.item_hint_address, parent, false)
        val info = list[position]
        // A null key or city shows as empty text.
        view.findViewById<TextView>(R.id.tvKey).text = info.key
        view.findViewById<TextView>(R.id.tvAddress).text = info.city
        return view
    }
}
