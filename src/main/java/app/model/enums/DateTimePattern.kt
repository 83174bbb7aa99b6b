/*
 * Pairs each date-time format pattern with six private flags, in the order year, month, day, hour,
 * minute, second, that mark which fields the pattern shows.
 */
package app.model.enums

/**
 * 年，月，日，时，分，秒
 */
enum class DateTimePattern(private val booleans: BooleanArray, val pattern: String) {
    Y(booleanArrayOf(true, false, false, false, false, false), "yyyy"),
    YM(booleanArrayOf(true, true, false, false, false, false), "yyyy-MM"),
    YMD(booleanArrayOf(true, true, true, false, false, false), "yyyy-MM-dd"),
    YMDH(booleanArrayOf(true, true, true, true, false, false), "yyyy-MM-dd HH"),
    YMDHM(booleanArrayOf(true, true, true, true, true, false), "yyyy-MM-dd HH:mm"),
    YMDHMS(booleanArrayOf(true, true, true, true, true, true), "yyyy-MM-dd HH:mm:ss"),
    /**
     * MD, HM and HMS set the year flag to false, and their patterns leave out yyyy. For example,
     * HM sets only the hour and minute flags, matching "HH:mm".
     */
    MD(booleanArrayOf(false, true, true, false, false, false), "MM-dd"),
    HM(booleanArrayOf(false, false, false, true, true, false), "HH:mm"),
    HMS(booleanArrayOf(false, false, false, true, true, true), "HH:mm:ss");

    companion object
}
