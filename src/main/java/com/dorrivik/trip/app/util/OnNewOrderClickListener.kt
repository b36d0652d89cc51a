package com.dorrivik.trip.app.util

/**
 * Told when an assigned order was refused from the popup, so the list can refresh.
 */
interface OnNewOrderClickListener {
    /**
     * Carries no order data; the implementer reloads what it shows.
     */
    fun onRefreshData()
}
