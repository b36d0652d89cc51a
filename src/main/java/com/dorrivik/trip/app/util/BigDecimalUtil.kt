package com.dorrivik.trip.app.util

/** The exact decimal arithmetic of DoubleCalculationUtil, under the name part of the code uses. */
typealias BigDecimalUtil = DoubleCalculationUtil
