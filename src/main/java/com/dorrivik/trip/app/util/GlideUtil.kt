package com.dorrivik.trip.app.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dorrivik.trip.R

object GlideUtil {

    /** The layout's placeholder stays while loading and where the address gives no picture. */
    private val placeholder = RequestOptions().placeholder(R.drawable.ic_image_placeholder).error(R.drawable.ic_image_placeholder)

    fun glideLoad(context: Context?, url: String?, imageView: ImageView) {
        // A null context falls back to the view's own, so the load follows the view's screen.
        Glide.with(context ?: imageView.context).load(url).apply(placeholder).into(imageView)
    }

    /** A head picture: cropped to a circle. */
    fun glideHeaderLoad(context: Context?, url: String?, imageView: ImageView) {
        // The circle crop applies to the loaded picture; the placeholder is shown as drawn.
        Glide.with(context ?: imageView.context).load(url).apply(placeholder).apply(RequestOptions.circleCropTransform()).into(imageView)
    }
}
