/*
 * Draws a text as a black-and-white QR code bitmap.
 */
package com.dorrivik.trip.app.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QRCode {
    private const val SIZE = 500

    /** A QR code of the text, black on white. */
    fun createQRCode(text: String): Bitmap {
        // UTF-8 lets non-ASCII text be encoded, and margin 1 keeps the white border one module
        // wide.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE,
            mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
        // The matrix can come back larger than SIZE when the code needs more modules, so all sizes
        // are taken from the matrix.
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                // Row-major layout: pixel (x, y) sits at y * width + x, the order
                // Bitmap.createBitmap reads.
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }
}
