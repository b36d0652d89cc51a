package com.dorrivik.trip.app.retrofitnet

import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The one backend call: the JSON text (with "cmd") goes as the body, the reply comes back as text.
 */
interface RetrofitService {
    /**
     * Relative path, resolved against the base URL: the same address as Url.THE_SERVER_URL.
     */
    @POST("api")
    fun getData(@Body body: String): Single<String>
}
