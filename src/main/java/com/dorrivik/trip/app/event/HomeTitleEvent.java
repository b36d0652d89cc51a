package com.dorrivik.trip.app.event;

/**
 * Posted by the home settings: the home title and whether it is shown.
 */
public class HomeTitleEvent {
    private final String title;
    private final boolean show;

    public HomeTitleEvent(String title, boolean show) {
        this.title = title;
        this.show = show;
    }

    public String getTitle() {
        return title;
    }

    /**
     * false hides the title, though the title text is still carried.
     */
    public boolean getShow() {
        return show;
    }
}
