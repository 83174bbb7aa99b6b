/*
 * Provides calendar arithmetic and formatting helpers: day differences, same-day and same-week
 * tests, time clearing, and an hours:minutes:seconds formatter. isSameWeek builds on daysBetween
 * and isSameDay. It first rules out pairs more than six days apart, then probes each day of cl1's
 * Monday-to-Sunday week.
 */
package app.map.util

import java.util.Calendar
import kotlin.math.abs

object CalendarUtils {
    /**
     * 日期时间处理
     */
    //计算相差天数
    fun daysBetween(cl1: Calendar, cl2: Calendar): Int {
        // Counts whole calendar days from DAY_OF_YEAR and YEAR and ignores the time of day. The
        // result is never negative, whichever argument is later.
        var days = 0
        val y1 = cl1[Calendar.YEAR]
        val y2 = cl2[Calendar.YEAR]
        val d1 = cl1[Calendar.DAY_OF_YEAR]
        val d2 = cl2[Calendar.DAY_OF_YEAR]
        if (y1 == y2) {
            days += abs(d1 - d2)
        } else {
            val firstCl: Calendar
            val secondCl: Calendar
            val y1x: Int
            val y2x: Int
            // Afterwards firstCl is always the calendar in the later year and secondCl the one in
            // the earlier year, with y1x below y2x.
            if (y2 > y1) {
                firstCl = cl2
                secondCl = cl1
                y1x = y1
                y2x = y2
            } else {
                firstCl = cl1
                secondCl = cl2
                y1x = y2
                y2x = y1
            }

            // Sums three parts: the days left in the earlier year, every full year in between, and
            // the later date's day of year. For example, day 364 of a 365-day year to day 2 of the
            // next year gives 1 + 2 = 3.
            for (i in y1x..y2x) {
                days += if (i == y1x) {
                    secondCl.getActualMaximum(Calendar.DAY_OF_YEAR) - secondCl[Calendar.DAY_OF_YEAR]
                } else if (i == y2x) {
                    firstCl[Calendar.DAY_OF_YEAR]
                } else {
                    val temp = Calendar.getInstance()
                    // Sets year i, January, day 1, so getActualMaximum returns that whole year's
                    // length, 365 or 366.
                    temp[i, 0] = 1
                    temp.getActualMaximum(Calendar.DAY_OF_YEAR)
                }
            }
        }
        return days
    }

    fun formatTwoDigits(number: Int): String {
        return if (number < 10) "0$number" else number.toString()
    }

    fun formatDuration(duration: Long): String {
        var duration = duration
        // Example: 3,725,000 ms becomes 3725 s, then 1 hour, 2 minutes and 5 seconds, giving
        // "01:02:05". Hours are not capped at 24.
        duration /= 1000 //毫秒转为秒
        val hours = duration / 3600 //小时
        duration -= hours * 3600
        val minutes = duration / 60 //分钟
        duration -= minutes * 60
        val seconds = duration //秒
        val h = formatTwoDigits(hours.toInt())
        val m = formatTwoDigits(minutes.toInt())
        val s = formatTwoDigits(seconds.toInt())
        return "$h:$m:$s"
    }

    /**
     * 判断两天是否为同一天
     */
    fun isSameDay(cl1: Calendar, cl2: Calendar): Boolean {
        var isSame = false
        val y1 = cl1[Calendar.YEAR]
        val m1 = cl1[Calendar.MONTH]
        val d1 = cl1[Calendar.DAY_OF_MONTH]
        val y2 = cl2[Calendar.YEAR]
        val m2 = cl2[Calendar.MONTH]
        val d2 = cl2[Calendar.DAY_OF_MONTH]
        // Compares only the year, month and day-of-month fields, so any two times on the same date
        // match.
        if (y1 == y2 && m1 == m2 && d1 == d2) {
            isSame = true
        }
        return isSame
    }

    /**
     * 清除时分秒
     */
    fun clearTime(cl: Calendar) {
        // Mutates the passed calendar in place, setting it to midnight of its own date.
        cl[Calendar.HOUR_OF_DAY] = 0
        cl[Calendar.MINUTE] = 0
        cl[Calendar.SECOND] = 0
        cl[Calendar.MILLISECOND] = 0
    }

    /**
     * 判断两天是否为同一周
     */
    fun isSameWeek(cl1: Calendar, cl2: Calendar): Boolean {
        //|0|1|2|3|4|5|6|
        //2 3 4 5 6 7 1
        //对于日期cl相差的天数
        val days = daysBetween(cl1, cl2)
        val beforeDays: Int //之前的天数
        val afterDays: Int //之后的天数
        if (days > 6) {//相差7天以上一定不会是相同周
            return false
        }
        if (isSameDay(cl1, cl2))
            return true

        //计算cl时候，弄清楚是“谁的”一周
        val oneWeek = cl1[Calendar.DAY_OF_WEEK]
        // DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, and weeks here run Monday to Sunday.
        // So a Wednesday (4) gets 2 days before it and 4 days after.
        if (oneWeek == Calendar.SUNDAY) { //如果是星期天，前边六天都属于同一周
            afterDays = 0
            beforeDays = 6
        } else { //否则往前到星期一、往后到星期天都属于同一周
            afterDays = Calendar.SATURDAY - oneWeek + 1
            beforeDays = oneWeek - Calendar.MONDAY
        }

        //检测前beforeDays天
        for (i in beforeDays downTo Calendar.SUNDAY) {
            val another = Calendar.getInstance()
            another.timeInMillis = cl1.timeInMillis
            another.add(Calendar.DATE, -i)
            if (isSameDay(another, cl2))
                return true
        }

        //检测后afterDays天
        for (i in Calendar.SUNDAY..afterDays) {
            val another = Calendar.getInstance()
            another.timeInMillis = cl1.timeInMillis
            another.add(Calendar.DATE, i)
            if (isSameDay(another, cl2))
                return true
        }
        return false
    }
}
