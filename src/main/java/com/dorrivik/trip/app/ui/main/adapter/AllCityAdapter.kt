/*
 * Lists all cities in a RecyclerView, with a letter header over each group that shares a
 * sortLetter. onBindViewHolder compares each row with the previous one to decide whether to show
 * the header. getPostionForSelection maps a character code to the first row with that initial, for
 * jumping to a letter. Both rely on the list being sorted by sortLetter, so that each letter's
 * rows sit together.
 */
package com.dorrivik.trip.app.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.main.model.CityBean

/**
 * 所有城市的列表
 */
class AllCityAdapter(val context: Context, val list: List<CityBean>) : RecyclerView.Adapter<AllCityAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.item_allcity, parent, false)

        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Row 0 has no previous row, so its header always shows.
        if (position > 0) {
            //当前城市的字母
            var lastCityName: String? = list[position].sortLetter
            // Example: letters A, A, B show headers at rows 0 and 2 and hide it at row 1.
            if (lastCityName.equals(list[position - 1].sortLetter)) {
                //如果当前城市和上一个城市的拼音首字母相同就隐藏该字母
                holder.tv_a.visibility = View.GONE
            } else {
                holder.tv_a.visibility = View.VISIBLE
            }
        } else {
            holder.tv_a.visibility = View.VISIBLE
        }
        // The header text is set even when hidden, so a recycled holder never keeps an old letter.
        holder.tv_a.text = list[position].sortLetter
        holder.tv_name.text = list[position].cityName
    }

    override fun getItemCount(): Int {
        return list.size
    }

    //返回首字母与selection相同的第一个城市的位置，没有则返回-1
    fun getPostionForSelection(selection: Int): Int {
        val count = list.size
        for (i in 0 until count) {
            // Each sortLetter must be non-empty, because index 0 is read. Upper-casing lets a
            // lowercase letter match an uppercase code.
            val sortStr = list[i].sortLetter.toUpperCase()
            val firstChar = sortStr[0].toInt()
            // Example: sortLetter "b" becomes "B" with code 66, so selection 66 returns the first
            // such index. A code that matches no row falls through to -1.
            if (firstChar == selection) {
                return i
            }
        }
        return -1
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tv_a = view.findViewById<TextView>(R.id.tv_a)
        val tv_name = view.findViewById<TextView>(R.id.tv_name)
    }
}
