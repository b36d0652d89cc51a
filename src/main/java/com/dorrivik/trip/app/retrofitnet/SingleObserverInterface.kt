package com.dorrivik.trip.app.retrofitnet

/**
 * Gets the reply text of a call whose result is "0" (see SingleCompose).
 */
interface SingleObserverInterface {
    /**
     * Not called for error replies or failed requests.
     */
    fun onSuccess(response: String)
}
