/*
 * Sorts cities by their sort letter for an index list.
 */
package com.dorrivik.trip.app.util

import com.dorrivik.trip.app.ui.main.model.CityBean

/**
 * Orders cities by their pinyin letter, "#" last.
 */
class PinyinComarator : Comparator<CityBean> {
    override fun compare(o1: CityBean, o2: CityBean): Int = when {
        o1.sortLetter == o2.sortLetter -> 0
        // '#' has a lower character code than letters, so without this case it would sort first.
        o1.sortLetter == "#" -> 1
        o2.sortLetter == "#" -> -1
        else -> o1.sortLetter.compareTo(o2.sortLetter)
    }
}
