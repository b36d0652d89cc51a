package com.dorrivik.trip.app.event;

/**
 * Posted when a trip's payment has been settled; type is the pay type the server returned.
 */
public class PayEvent {
    private final String type;

    public PayEvent(String type) {
        this.type = type;
    }

    /**
     * Passed on as the server sent it; not checked here.
     */
    public String getType() {
        return type;
    }
}
