package com.dorrivik.trip.app.event;

/**
 * An EventBus message named by a string (e.g. "WxPaySuccess").
 */
public class NormalEvent {
    private final String event;

    public NormalEvent(String event) {
        this.event = event;
    }

    /**
     * Receivers compare this string, so sender and receiver must spell it the same way.
     */
    public String getEvent() {
        return event;
    }
}
