/*
 * Parses an Int from text after trimming spaces; null, non-numeric or out-of-range text gives 0.
 */
package com.zalmelin.lipstick.util

object NumberUtil {

    /** The number in text, or 0 when it holds none (a missing id). */
    fun parseInt(text: String?): Int = text?.trim()?.toIntOrNull() ?: 0
}
