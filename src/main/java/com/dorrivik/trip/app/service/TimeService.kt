/*
 * Counts seconds in a service: a Timer fires every second, starting one second after onCreate, and
 * each tick acts on the shared StaticUtil.endCountService flag. Flag 1 adds to count and flag 2
 * adds to StaticUtil.waitingTime, and both broadcast count on StaticUtil.serviceBroadcast. Flag 3
 * resets the counters and stops the service, whose onDestroy cancels the timer.
 */
package com.dorrivik.trip.app.service

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.dorrivik.trip.app.util.StaticUtil

import java.util.Timer
import java.util.TimerTask

/**
 * 计时服务
 */
class TimeService : Service() {

    /**
     * Starts from StaticUtil.countTime as it is when the service is created, so counting continues
     * from that value.
     */
    private var count = StaticUtil.countTime

    private val timer: Timer by lazy {
        Timer()
    }

    private val intent by lazy {
        Intent(StaticUtil.serviceBroadcast)
    }

    override fun onCreate() {
        super.onCreate()
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (StaticUtil.endCountService == 3) {
                    count = 0
                    if (StaticUtil.waitingTime != 0) {
                        StaticUtil.waitingTime = 0
                    }
                    stopSelf()
                } else if (StaticUtil.endCountService == 1) {
                    count++
                    intent.putExtra("count", count)
                    intent.putExtra("waitTime", "")
                    sendBroadcast(intent)
                } else if (StaticUtil.endCountService == 2) {
                    StaticUtil.waitingTime++
                    intent.putExtra("count", count)
                    intent.putExtra("waitTime", "")
                    sendBroadcast(intent)
                }
            }
        }, 1000, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
