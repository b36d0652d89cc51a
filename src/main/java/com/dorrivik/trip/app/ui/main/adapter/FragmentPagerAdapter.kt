/*
 * Serves a fixed list of fragments to a pager, optionally with tab titles. The class reuses the
 * androidx name, so its superclass is fully qualified.
 */
package com.dorrivik.trip.app.ui.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentPagerAdapter : androidx.fragment.app.FragmentPagerAdapter {
    private var fragmentLst: List<Fragment>? = null
    /**
     * Stays null after the two-argument constructor, so getPageTitle then throws through !!.
     */
    private var list_Title: List<String>? = null

    constructor(fm: FragmentManager, fragmentLst: List<Fragment>, list_Title: List<String>) : super(fm) {
        this.fragmentLst = fragmentLst
        this.list_Title = list_Title
    }

    constructor(fm: FragmentManager, fragmentLst: List<Fragment>) : super(fm) {
        this.fragmentLst = fragmentLst
    }

    override fun getItem(position: Int): Fragment {
        return fragmentLst!![position]
    }

    override fun getCount(): Int {
        return fragmentLst!!.size
    }

    /**
     * The title list must be at least as long as the fragment list, because the same position
     * indexes both.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return list_Title!![position]
    }
}
