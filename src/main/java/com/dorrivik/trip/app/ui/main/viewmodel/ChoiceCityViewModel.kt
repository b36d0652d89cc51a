/*
 * Backs a city-picker screen: it wires the bound RecyclerView to an adapter over cityList, returns
 * the tapped city's name to the calling activity, and jumps the list to a letter chosen on the
 * side bar. bind must be assigned before init() is called. init() reads tvA's height, so the
 * scroll offset is nonzero only once that view has been measured.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.customview.SideBar
import com.dorrivik.trip.app.ui.main.adapter.AllCityAdapter
import com.dorrivik.trip.app.ui.main.model.CityBean
import com.dorrivik.trip.app.util.RecyclerItemTouchListener
import com.dorrivik.trip.databinding.ActivityCitychoiceBinding

class ChoiceCityViewModel : BaseViewModel() {
    lateinit var bind: ActivityCitychoiceBinding
    private var mSuspensionHeight = 0
    /**
     * The adapter holds the same cityList instance, so items added to cityList reach it without
     * being passed again.
     */
    val allCityAdapter by lazy { AllCityAdapter(baseContext, cityList) }
    val cityList by lazy { ArrayList<CityBean>() }

    fun init() {
        mSuspensionHeight = bind.tvA.height

        val linearLayoutManager = LinearLayoutManager(baseContext)
        bind.rvAllCity.layoutManager = linearLayoutManager

        bind.rvAllCity.adapter = allCityAdapter

        bind.rvAllCity.addOnItemTouchListener(object : RecyclerItemTouchListener(bind.rvAllCity) {
            override fun onItemClick(vh: RecyclerView.ViewHolder?) {

                val position = vh!!.adapterPosition

                // adapterPosition is -1 when the holder is no longer bound, so this check also
                // drops such taps.
                if (position < 0 || position >= cityList.size) return
                // Return the chosen city name to the calling activity
                val intent = Intent()
                intent.putExtra("city", cityList[position].cityName)
                val activity = baseContext
                activity.setResult(Activity.RESULT_CANCELED, intent);
                activity.finish()
            }
        })
        bind.sidBar.setListener(object : SideBar.onTouchLetterListener {
            override fun onTouchLetterListener(s: String) {
                val position = getPosition(allCityAdapter, s)
                // -1 means no entry was found for that letter, and the list stays where it is.
                if (position != -1) {
                    smoothMoveToPosition(linearLayoutManager, position)
                }
            }

        })

    }

    private fun smoothMoveToPosition(mLinearLayoutManager: LinearLayoutManager, n: Int) {
        val firstItem = mLinearLayoutManager.findFirstVisibleItemPosition()
        val lastItem = mLinearLayoutManager.findLastVisibleItemPosition()
        Log.e("firstItem+lastItem+", "$firstItem,$lastItem,$n")
        if (n <= firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            bind.rvAllCity.smoothScrollToPosition(n)
        } else if (n <= lastItem) {
            //当要置顶的项已经在屏幕上显示时
            val top = bind.rvAllCity.getChildAt(n - firstItem).top
            //此处为滑到指定位置的代码
            bind.rvAllCity.smoothScrollBy(0, top + mSuspensionHeight)
        } else {
            //当要置顶的项在当前显示的最后一项的后面时
            mLinearLayoutManager.scrollToPositionWithOffset(n, 0)
            mLinearLayoutManager.setStackFromEnd(true)
        }
    }

    /**
     * Passes the character code of the first letter, so an empty s throws.
     */
    private fun getPosition(mialListAdapter: AllCityAdapter, s: String) = mialListAdapter.getPostionForSelection(s[0].toInt())
}
