/*
 * Divides by 1024 until the value drops below 1024 or the unit reaches GB, then rounds half-up.
 */
package com.zalmelin.lipstick.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Byte counts as text for people: B, KB, MB or GB with the given number of decimals.
 */
object FileSizeUtils {

    private val UNITS = arrayOf("B", "KB", "MB", "GB")

    /**
     * Example: 1536 with scale 1 gives 1.5KB. 1023 gives 1023B, because bytes always get zero
     * decimals. Sizes past GB stay in GB, so 2^40 with scale 2 gives 1024.00GB.
     */
    fun formatSize(size: Long, scale: Int): String {
        var value = BigDecimal(size)
        var unit = 0
        while (value >= BigDecimal(1024) && unit < UNITS.size - 1) {
            // Division by a power of two always ends in a finite decimal, so divide without a
            // scale does not throw.
            value = value.divide(BigDecimal(1024))
            unit++
        }
        return value.setScale(if (unit == 0) 0 else scale, RoundingMode.HALF_UP).toPlainString() + UNITS[unit]
    }
}
