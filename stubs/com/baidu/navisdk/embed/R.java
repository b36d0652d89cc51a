/*
 * Stand-in for the resource class of the Baidu Navigation SDK (com.baidu.navisdk.embed.R). The app
 * compares view ids against R.id.distance and R.id.header of this class; its layouts hold those
 * views under the app's own ids, so these are the app's ids.
 */
package com.baidu.navisdk.embed;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int distance = com.dorrivik.trip.R.id.distance;
        public static final int header = com.dorrivik.trip.R.id.header;

        private id() {
        }
    }
}
