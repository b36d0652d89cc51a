/*
 * Does decimal arithmetic on doubles through BigDecimal and formats metre distances as kilometres.
 * Each operand goes through Double.toString first, so its shortest decimal form is used: add(0.1,
 * 0.2) gives 0.3 rather than 0.30000000000000004.
 */
package com.dorrivik.trip.app.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object DoubleCalculationUtil {
    /**
     * A NaN or infinite operand makes the BigDecimal constructor throw NumberFormatException, here
     * and in the other methods.
     */
    fun add(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.add(b2).toDouble()
    }

    fun add(v1: Double, v2: Double, v3: Double, v4: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        val b3 = BigDecimal(v3.toString())
        val b4 = BigDecimal(v4.toString())
        return b1.add(b2).add(b3).add(b4).toDouble()
    }


    fun sub(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.subtract(b2).toDouble()
    }
    fun mul(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.multiply(b2).toDouble()
    }
    /**
     * The quotient is rounded HALF_UP to scale decimal places, e.g. div(10.0, 3.0, 2) gives 3.33;
     * a zero divisor makes BigDecimal throw ArithmeticException.
     */
    fun div(v1: Double, v2: Double, scale: Int): Double {
        if (scale < 0) {
            throw IllegalAccessException("精确度不能小于0")
        }
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.divide(b2, scale, RoundingMode.HALF_UP).toDouble()
    }
    /**
     * Metres become kilometres with two decimals, e.g. 1234.0 gives "1.23". The separator is a dot
     * whatever the locale, as callers parse the result.
     */
    fun mTokm(dis: Double): String {
        val dd = DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(dis / 1000)
        return dd
    }


}
