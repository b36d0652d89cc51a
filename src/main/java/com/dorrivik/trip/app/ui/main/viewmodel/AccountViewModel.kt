/*
 * Fills the account screen's ViewPager with up to two fragments, balance first and member second,
 * through a pager adapter that uses the caller's FragmentManager. bind must be assigned before
 * init is called.
 */
package com.dorrivik.trip.app.ui.main.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.dorrivik.trip.app.base.BaseViewModel
import com.dorrivik.trip.app.ui.main.adapter.FragmentPagerAdapter
import com.dorrivik.trip.app.ui.main.fragment.BalanceFragment
import com.dorrivik.trip.app.ui.main.fragment.MemberFragment
import com.dorrivik.trip.databinding.ActivityAccountBinding

class AccountViewModel : BaseViewModel() {

    lateinit var bind: ActivityAccountBinding

    fun init(fragmentManager: FragmentManager) {

        val fraglist = mutableListOf<Fragment>()
        val activity = getActivity()
        // With no attached activity, neither fragment is created and the pager receives an empty
        // list.
        if (activity != null) {
            val fragment =
                Fragment.instantiate(
                    activity,
                    BalanceFragment::class.java.name
                )
            if (fragment != null) {
                fraglist.add(fragment)
            }
        }
        if (activity != null) {
            val fragment =
                Fragment.instantiate(
                    activity,
                    MemberFragment::class.java.name
                )
            if (fragment != null) {
                fraglist.add(fragment)
            }
        }
        // The list order sets the page order, so the balance page is index 0 and the member page
        // is index 1.
        bind.viewPager.adapter = FragmentPagerAdapter(fragmentManager, fraglist)
    }
}
