/*
 * Stand-in for the launcher-badge helper com.tot.badges.IconBadgeNumManager (not served by Maven
 * Central; the real one talks to each phone maker's launcher). Puts the count on the notification
 * itself (Notification.number, which Android's own launcher badges show) and returns it.
 */
package com.tot.badges;

import android.app.Application;
import android.app.Notification;

public class IconBadgeNumManager {
    public Notification setIconBadgeNum(Application application, Notification notification, int count) {
        if (notification != null) notification.number = count;
        return notification;
    }
}
