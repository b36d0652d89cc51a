package com.dorrivik.trip.app.ui.main.activity

import android.app.Activity
import androidx.customview.widget.ViewDragHelper
import androidx.drawerlayout.widget.DrawerLayout
import com.dorrivik.trip.databinding.ActivityServiceingBinding

/**
 * Lets the drawer be dragged open from up to [size] px off its left edge; ServiceIngActivity moves
 * the edge to where the finger is on ic_sild. DrawerLayout keeps its left drag helper and that
 * helper's edge size private, so both are reached by reflection.
 */
fun DrawerLayout.setDrawerLeftEdgeSize(binding: ActivityServiceingBinding, activity: Activity, size: Int) {
    // getDeclaredField throws NoSuchFieldException if DrawerLayout or ViewDragHelper lack these
    // private field names.
    val dragger = DrawerLayout::class.java.getDeclaredField("mLeftDragger")
        .apply { isAccessible = true }.get(this) as ViewDragHelper
    ViewDragHelper::class.java.getDeclaredField("mEdgeSize").apply { isAccessible = true }.setInt(dragger, size)
}
