/*
 * Builds list rows for HelpModel.dataModel items, where each row inflates item_help and shows only
 * the item's title.
 */
package com.dorrivik.trip.app.ui.mine.adapter

import android.content.Context
import android.widget.RelativeLayout

import com.dorrivik.qiqihunshe.app.base.BaseListAdapter
import com.dorrivik.trip.R
import com.dorrivik.trip.app.ui.mine.model.HelpModel
import kotlinx.android.synthetic.main.item_help.view.*

/*帮助**/
class HelpAdapter : BaseListAdapter<HelpModel.dataModel, HelpAdapter.HelpItemView>() {
    override fun getitemView(context: Context): HelpItemView {
        return HelpItemView(context)
    }

    override fun refreshItemView(view: HelpItemView, itembean: HelpModel.dataModel, position: Int) {
        view.setData(itembean)
    }


    class HelpItemView(context: Context) : RelativeLayout(context) {
        init {
            inflate(getContext(), R.layout.item_help, this)
        }

        /**
         * Only the title is bound; any other fields of the bean are not shown.
         */
        fun setData(bean: HelpModel.dataModel) {
            title.text = bean.title
        }
    }
}
