package com.dorrivik.trip.app.retrofitnet

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.Single

/**
 * Ties the call to the owner (activity or fragment): when the owner is destroyed the call is disposed
 * and its result is dropped.
 */
fun <T> Single<T>.bindLifeCycle(owner: LifecycleOwner): Single<T> =
    doOnSubscribe { disposable ->
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            // Registered when the call is subscribed, not when the chain is built.
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    disposable.dispose()
                    // Removed once it has disposed, so the owner holds no reference to the call.
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }

/**
 * Both functions compile to the same static JVM signature, so this one is renamed for Java
 * callers.
 */
@JvmName("bindLifeCycleOf")
fun <T> bindLifeCycle(single: Single<T>, owner: LifecycleOwner): Single<T> = single.bindLifeCycle(owner)
