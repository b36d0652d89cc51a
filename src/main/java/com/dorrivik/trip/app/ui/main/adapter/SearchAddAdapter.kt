/*
 * Shows search history entries as rows with a location name and an address. getitemView builds a
 * view inflating item_search_add, and refreshItemView passes each entry to its setData.
 */
package com.dorrivik.trip.app.ui.main.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.main.model.SearchHistoryModel
import kotlinx.android.synthetic.main.item_search_add.view.*

class SearchAddAdapter : BaseListAdapter<SearchHistoryModel.dataModel, SearchAddAdapter.SearchAddItemView>() {
    override fun getitemView(context: Context): SearchAddItemView {
        return SearchAddItemView(context)
    }

    override fun refreshItemView(view: SearchAddItemView, itembean: SearchHistoryModel.dataModel, position: Int) {
        view.setData(itembean)
    }

    class SearchAddItemView(context: Context) : RelativeLayout(context) {
        init {
            View.inflate(context, R.layout.item_search_add, this)
        }

        /**
         * Values are copied straight in. An empty searchaddress leaves an empty line, because
         * nothing hides it.
         */
        fun setData(bean: SearchHistoryModel.dataModel) {
            tv_name.text = bean.searchlocation
            tv_content.text = bean.searchaddress
        }
    }
}
