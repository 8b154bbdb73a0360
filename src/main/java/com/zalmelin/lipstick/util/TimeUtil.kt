/*
 * Formats a count of seconds as an mm:ss string, zero-padding each part to two digits.
 */
package com.zalmelin.lipstick.util

class TimeUtil{

    companion object{
        fun getTimeString(time: Long): String {
            var time = time
            val second = time % 60//取余数为秒数
            time -= second
            var minute = 0L
            if (time > 0) {
                time /= 60//取整数为分钟
                minute = time % 60//大于60分是取余数为时间
                time -= minute
                if (time > 0) {
                    val hour = time / 60
                }
            }
            val ss = if (second < 10) "0$second" else second.toString()
            val sm = if (minute < 10) "0$minute" else minute.toString()
            // Hours are not shown: for 3725 the seconds part is 5 and the minutes part is 62 % 60
            // = 2, giving "02:05".
            return "$sm:$ss"
        }
    }
}
