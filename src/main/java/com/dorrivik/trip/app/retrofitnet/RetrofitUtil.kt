package com.dorrivik.trip.app.retrofitnet

import com.dorrivik.trip.app.http.Url
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitUtil {
    /**
     * One client is shared by every Retrofit built below.
     */
    private val client by lazy { OkHttpClient() }

    /** Built on the server address in force (Url.IP). */
    val retrofit: Retrofit
        get() = Retrofit.Builder()
            .baseUrl(Url.IP + "/")
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
