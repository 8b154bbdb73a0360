/*
 * Formats a mobile number into groups inside an EditText and reads the plain digits back. A
 * TextWatcher calls format on each change, and callers use extractPhone to get the digits.
 */
package com.zalmelin.lipstick.util

import android.widget.EditText

/**
 * 手机号格式化: shows an 11-digit mobile number as "3 4 4" groups ("138 0013 8000", 13 chars).
 */
class PhoneFormatter {
    companion object {
        /**
         * Rewrites the field to the grouped form of the digits in text (at most 11) and puts the
         * cursor at the end. Leaves the field alone when it already shows that form, so a
         * TextWatcher calling this is not re-entered for ever.
         */
        @JvmStatic
        fun format(editText: EditText, text: String) {
            // Non-digits are stripped first, including the spaces added earlier, so formatting
            // already grouped text gives the same result. Digits past the eleventh are dropped.
            val digits = text.filter { it.isDigit() }.take(11)
            val grouped = StringBuilder()
            for ((i, c) in digits.withIndex()) {
                // A space goes before the fourth and the eighth digit, so 1380013 becomes 138
                // 0013.
                if (i == 3 || i == 7) grouped.append(' ')
                grouped.append(c)
            }
            if (grouped.toString() == editText.text.toString()) return
            editText.setText(grouped)
            // setText moves the cursor, so without this line it would not stay after the last
            // digit.
            editText.setSelection(grouped.length)
        }

        /** The digits of the number shown in the field, without the spaces. */
        @JvmStatic
        fun extractPhone(editText: EditText): String {
            return editText.text.toString().filter { it.isDigit() }
        }
    }
}
