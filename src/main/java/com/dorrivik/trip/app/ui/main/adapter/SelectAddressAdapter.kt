/*
 * Lists address choices in a RecyclerView, one item_text row per LocationModel, showing its title
 * and content. The adapter keeps the caller's list itself, so changes to it appear after the
 * adapter is notified.
 */
package com.dorrivik.trip.app.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.main.model.LocationModel

class SelectAddressAdapter(val context: Context, val list: ArrayList<LocationModel>) : RecyclerView.Adapter<SelectAddressAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false)

        return ViewHolder(view)
    }

    /**
     * Background and text colours are reset on every bind, so a recycled row always shows white
     * with black text whatever state it was left in.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.setBackgroundColor(context.resources.getColor(R.color.white))
        holder.text.setTextColor(context.resources.getColor(R.color.black))
        holder.text.text = list[position].title
        holder.text2.text = list[position].content
    }

    /**
     * The views are looked up once per holder and reused on every bind.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tv_text)
        val text2: TextView = view.findViewById(R.id.tv_sub)
    }
}
