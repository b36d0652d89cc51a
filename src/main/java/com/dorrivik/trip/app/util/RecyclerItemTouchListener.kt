/*
 * Reports taps on RecyclerView rows to a subclass by feeding the list's touch events into a
 * GestureDetector. onInterceptTouchEvent passes each event to the detector and returns false, so
 * scrolling and the rows' own touch handling go on unchanged. A single tap-up over a child then
 * calls onItemClick with that child's view holder.
 */
package com.dorrivik.trip.app.util

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns a tap on a row of the list into onItemClick with the row's view holder.
 */
abstract class RecyclerItemTouchListener(private val recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {

    private val gestureDetector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val child = recyclerView.findChildViewUnder(e.x, e.y)
            // A tap between rows or below the last one finds no child, and nothing is reported.
            if (child != null) {
                onItemClick(recyclerView.getChildViewHolder(child))
            }
            return true
        }
    })

    abstract fun onItemClick(vh: RecyclerView.ViewHolder?)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        return false
    }

    /**
     * Reached only after an intercept returns true, which onInterceptTouchEvent here never does.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        gestureDetector.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
