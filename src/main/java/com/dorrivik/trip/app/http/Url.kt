package com.dorrivik.trip.app.http

/**
 * Where the backend is: the System property "trip.server" (scheme, host and port, no trailing slash).
 */
object Url {
    /**
     * Getters read the property on every access, so changing trip.server at runtime changes every
     * later URL; the local default applies when it is unset.
     */
    @JvmStatic
    val IP: String
        get() = System.getProperty("trip.server", "http://127.0.0.1:8080")

    /** The command endpoint both channels post to. */
    @JvmStatic
    val THE_SERVER_URL: String
        get() = "$IP/api"

    /** File upload endpoint (UpFileUtil). */
    @JvmStatic
    val UP_FILE_URL: String
        get() = "$IP/upload"
}
