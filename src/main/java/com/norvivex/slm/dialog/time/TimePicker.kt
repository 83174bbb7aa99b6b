/*
 * A LinearLayout with six scroll wheels, year down to second, for picking a moment between minTime
 * and maxTime. The shared Calendar curTime holds the shown value. Each wheel's selection callback
 * writes one field into it and then calls setTime. setTime clamps the value into the bounds and
 * rebuilds every wheel's adapter from the range functions, so lower wheels shrink when a higher
 * field sits on a bound. The OK button hands the current millis to the registered listener, and
 * setTimeMode only switches which wheels are visible.
 */
package com.norvivex.slm.dialog.time

import com.lxj.xpopupext.adapter.ArrayWheelAdapter
import app.ui.time.OnTimeSelectedListener
import app.model.enums.DateTimePattern
import app.ext.formatTime
import app.ui.layout.compare.Logger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewTimePickerBinding

import java.util.Calendar
import java.util.Date

class TimePicker : LinearLayout {

    //时间监听
    private var timeListener: OnTimeSelectedListener? = null

    //View绑定
    val binding: ViewTimePickerBinding

    /**
     * Init blocks and property initializers run in declaration order, so binding must be assigned
     * here before the second init block uses it. The layout is inflated unattached and then added
     * so the binding wraps the added root.
     */
    init {
        val root = LayoutInflater.from(context).inflate(R.layout.view_time_picker,this,false)
        addView(root)
        binding = ViewTimePickerBinding.bind(root)
    }

    //滚轮可以设置的最小时间
    val minTime = Calendar.getInstance().apply { time = Date(DEFAULT_VALUE.toLong()) }
    //滚轮可以设置的最大时间
    val maxTime = Calendar.getInstance().apply { add(Calendar.YEAR, 1) } //默认为当前时间之后的一年
    //滚轮上面显示的时间
    @JvmField val curTime: Calendar = Calendar.getInstance()
    /**
     * Returns the same Calendar object as curTime, not a copy, so any change made through either
     * name changes the shown value directly.
     */
    val currentTime: Calendar
        get() = curTime

    /**
     * Runs after minTime, maxTime and curTime are initialized, so the first setTime call below
     * already sees both bounds. Wheels are non-cyclic so scrolling stops at the ends of each range
     * list.
     */
    init {
        binding.year.setCyclic(false)
        binding.month.setCyclic(false)
        binding.day.setCyclic(false)
        binding.hour.setCyclic(false)
        binding.minute.setCyclic(false)
        binding.second.setCyclic(false)
        binding.tvCancel.setOnClickListener {
            timeListener?.cancel()
        }
        binding.tvOk.setOnClickListener {
            // Reports the Calendar's full millis, so fields hidden by setTimeMode still contribute
            // their current values.
            timeListener?.onTimeSelected(currentTime.timeInMillis)
        }
        // Clamps the current clock time into the bounds and fills all six wheels before any
        // callback is registered.
        setTime(currentTime)
        //滚轮选中回调
        binding.year.setOnItemSelectedListener { index ->
            //年下标 + 年开始 = 设置的年
            val dayOfMonth = currentTime.get(Calendar.DAY_OF_MONTH)
            // Day is parked at 1 before the year changes so a Feb 29 value doesn't roll into
            // March. Example: 29 Feb 2024 moved to 2025 becomes day 1, year 2025, then day min(29,
            // 28) = 28.
            currentTime.set(Calendar.DAY_OF_MONTH, 1)
            currentTime.set(Calendar.YEAR, getYearsRange()[index])
            currentTime.set(Calendar.DAY_OF_MONTH, minOf(dayOfMonth, currentTime.getActualMaximum(Calendar.DAY_OF_MONTH)))
            setTime(currentTime)
        }
        binding.month.setOnItemSelectedListener { index ->
            val dayOfMonth = currentTime.get(Calendar.DAY_OF_MONTH)
            currentTime.set(Calendar.DAY_OF_MONTH, 1)
            // Month wheel entries are 1-based, from the same year-dependent list setTime loaded,
            // so the value is shifted back to Calendar's 0-based month. Example: 31 Jan moved to
            // Feb ends on day 28 or 29.
            currentTime.set(Calendar.MONTH, getMonthsRange(currentTime.get(Calendar.YEAR))[index] - 1)
            currentTime.set(Calendar.DAY_OF_MONTH, minOf(dayOfMonth, currentTime.getActualMaximum(Calendar.DAY_OF_MONTH)))
            setTime(currentTime)
        }
        // The wheel index is mapped through the list rather than used as a day, because on
        // minTime's month the list starts at minTime's day instead of 1.
        binding.day.setOnItemSelectedListener { index ->
            currentTime.set(
                Calendar.DAY_OF_MONTH,
                getDaysInMonth(currentTime.get(Calendar.YEAR), currentTime.get(Calendar.MONTH))[index]
            )
            setTime(currentTime)
        }
        // When the date equals minTime's date, the hour list starts at minTime's hour, so index 0
        // means that hour, not midnight.
        binding.hour.setOnItemSelectedListener { index ->
            currentTime.set(
                Calendar.HOUR_OF_DAY,
                getHoursRange(
                    currentTime.get(Calendar.YEAR),
                    currentTime.get(Calendar.MONTH),
                    currentTime.get(Calendar.DAY_OF_MONTH)
                )[index]
            )
            setTime(currentTime)
        }
        binding.minute.setOnItemSelectedListener { index ->
            currentTime.set(
                Calendar.MINUTE,
                getMinutesRange(
                    currentTime.get(Calendar.YEAR),
                    currentTime.get(Calendar.MONTH),
                    currentTime.get(Calendar.DAY_OF_MONTH),
                    currentTime.get(Calendar.HOUR_OF_DAY)
                )[index]
            )
            setTime(currentTime)
        }
        binding.second.setOnItemSelectedListener { index ->
            currentTime.set(
                Calendar.SECOND,
                getSecondsRange(
                    currentTime.get(Calendar.YEAR),
                    currentTime.get(Calendar.MONTH),
                    currentTime.get(Calendar.DAY_OF_MONTH),
                    currentTime.get(Calendar.HOUR_OF_DAY),
                    currentTime.get(Calendar.MINUTE)
                )[index]
            )
            // setTime re-clamps after every write, so a selection that lands past maxTime or
            // before minTime snaps back to that bound.
            setTime(currentTime)
        }
    }

    //设置构造函数
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
    /**
     * The shorter constructors delegate here, and the init blocks run after this super call, so
     * context is available for inflation.
     */
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Returns day numbers for a Calendar month (0-based) within the bounds. Example: bounds 15 Mar
     * to 10 Jun of one year give March 15..31, April 1..30 and June 1..10.
     */
    fun getDaysInMonth(year: Int, month: Int): List<Int> {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        // 避免当天日期超出目标月份天数时滚动到下个月
        cal.set(Calendar.DAY_OF_MONTH, 1)

        val minYear = minTime.get(Calendar.YEAR)
        val maxYear = maxTime.get(Calendar.YEAR)
        val minMonth = minTime.get(Calendar.MONTH)
        val maxMonth = maxTime.get(Calendar.MONTH)
        val minDay = minTime.get(Calendar.DAY_OF_MONTH)
        val maxDay = maxTime.get(Calendar.DAY_OF_MONTH)
        val currentYear = cal.get(Calendar.YEAR)
        val currentMonth = cal.get(Calendar.MONTH)

        // This branch ignores the year and month arguments, since both bounds share one month and
        // it is the only month that can be shown.
        return if (minYear == maxYear && minMonth == maxMonth) { // 如果最小日期和最大日期在同一个月
            (minDay..maxDay).toList()
        } else if (minYear == currentYear && minMonth == currentMonth) { // 如果当前日期是最小日期所在的月份
            (minDay..cal.getActualMaximum(Calendar.DAY_OF_MONTH)).toList()
        } else if (maxYear == currentYear && maxMonth == currentMonth) { // 如果当前日期是最大日期的月份
            (1..maxDay).toList()
        } else { // 对于中间的月份，显示整个月
            (1..cal.getActualMaximum(Calendar.DAY_OF_MONTH)).toList()
        }
    }

    /**
     * Applies the same bound test as getDaysInMonth one level down: only the exact days of minTime
     * and maxTime are cut, at minTime's hour and maxTime's hour respectively.
     */
    fun getHoursRange(year: Int, month: Int, day: Int): List<Int> {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)

        val minYear = minTime.get(Calendar.YEAR)
        val maxYear = maxTime.get(Calendar.YEAR)
        val minMonth = minTime.get(Calendar.MONTH)
        val maxMonth = maxTime.get(Calendar.MONTH)
        val minDay = minTime.get(Calendar.DAY_OF_MONTH)
        val maxDay = maxTime.get(Calendar.DAY_OF_MONTH)
        val minHour = minTime.get(Calendar.HOUR_OF_DAY)
        val maxHour = maxTime.get(Calendar.HOUR_OF_DAY)
        val currentYear = cal.get(Calendar.YEAR)
        val currentMonth = cal.get(Calendar.MONTH)
        val currentDay: Int = cal.get(Calendar.DAY_OF_MONTH)

        return if (minYear == maxYear
            && minMonth == maxMonth
            && minDay == maxDay) { // 如果最小日期和最大日期在同一天
            (minHour..maxHour).toList()
        } else if (
            minYear == currentYear
            && minMonth == currentMonth
            && minDay == currentDay) { // 如果当前日期是最小日期所在的那一天
            (minHour..23).toList()
        } else if (
            maxYear == currentYear
            && maxMonth == currentMonth
            && maxDay == currentDay) { // 如果当前日期是最大日期所在的那一天
            (0..maxHour).toList()
        } else { // 对于中间的日子，显示全天
            (0..23).toList()
        }
    }

    /**
     * Example: minTime at 10:30 on its day gives 30..59 for hour 10 of that day and 0..59 for hour
     * 11.
     */
    fun getMinutesRange(year: Int, month: Int, day: Int,hour: Int): List<Int> {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)
        cal.set(Calendar.HOUR_OF_DAY, hour)

        val minYear = minTime.get(Calendar.YEAR)
        val maxYear = maxTime.get(Calendar.YEAR)
        val minMonth = minTime.get(Calendar.MONTH)
        val maxMonth = maxTime.get(Calendar.MONTH)
        val minDay = minTime.get(Calendar.DAY_OF_MONTH)
        val maxDay = maxTime.get(Calendar.DAY_OF_MONTH)
        val minHour = minTime.get(Calendar.HOUR_OF_DAY)
        val maxHour = maxTime.get(Calendar.HOUR_OF_DAY)
        val minMinute = minTime.get(Calendar.MINUTE)
        val maxMinute = maxTime.get(Calendar.MINUTE)
        val currentYear = cal.get(Calendar.YEAR)
        val currentMonth = cal.get(Calendar.MONTH)
        val currentDay: Int = cal.get(Calendar.DAY_OF_MONTH)
        val currentHour: Int = cal.get(Calendar.HOUR_OF_DAY)

        return if (minYear == maxYear
            && minMonth == maxMonth
            && minDay == maxDay
            && minHour == maxHour) { // 如果最小时间和最大时间在同一小时
            (minMinute..maxMinute).toList()
        } else if (minYear == currentYear
            && minMonth == currentMonth
            && minDay == currentDay
            && minHour == currentHour) { // 如果当前时间是最小时间所在的小时
            (minMinute..59).toList()
        } else if (maxYear == currentYear
            && maxMonth == currentMonth
            && maxDay == currentDay
            && maxHour == currentHour) { // 如果当前时间是最大时间所在的小时
            (0..maxMinute).toList()
        } else { // 对于中间的小时，显示全部分钟
            (0..59).toList()
        }
    }

    /**
     * Example: minTime at 10:30:15 gives 15..59 for minute 10:30 of that day. The probe Calendar
     * keeps the current clock's seconds, but only the fields set here are compared.
     */
    fun getSecondsRange(year: Int, month: Int, day: Int,hour: Int,minute: Int): List<Int> {
        val cal = Calendar.getInstance()
        cal.set(Calendar.YEAR, year)
        cal.set(Calendar.MONTH, month)
        cal.set(Calendar.DAY_OF_MONTH, day)
        cal.set(Calendar.HOUR_OF_DAY, hour)
        cal.set(Calendar.MINUTE, minute)

        val minYear = minTime.get(Calendar.YEAR)
        val maxYear = maxTime.get(Calendar.YEAR)
        val minMonth = minTime.get(Calendar.MONTH)
        val maxMonth = maxTime.get(Calendar.MONTH)
        val minDay = minTime.get(Calendar.DAY_OF_MONTH)
        val maxDay = maxTime.get(Calendar.DAY_OF_MONTH)
        val minHour = minTime.get(Calendar.HOUR_OF_DAY)
        val maxHour = maxTime.get(Calendar.HOUR_OF_DAY)
        val minMinute = minTime.get(Calendar.MINUTE)
        val maxMinute = maxTime.get(Calendar.MINUTE)
        val minSecond = minTime.get(Calendar.SECOND)
        val maxSecond = maxTime.get(Calendar.SECOND)
        val currentYear = cal.get(Calendar.YEAR)
        val currentMonth = cal.get(Calendar.MONTH)
        val currentDay: Int = cal.get(Calendar.DAY_OF_MONTH)
        val currentHour: Int = cal.get(Calendar.HOUR_OF_DAY)
        val currentMinute: Int = cal.get(Calendar.MINUTE)

        return if (minYear == maxYear
            && minMonth == maxMonth
            && minDay == maxDay
            && minHour == maxHour
            && minMinute == maxMinute) { // 如果最小时间和最大时间在同一分钟
            (minSecond..maxSecond).toList()
        } else if (minYear == currentYear
            && minMonth == currentMonth
            && minDay == currentDay
            && minHour == currentHour
            && minMinute == currentMinute) { // 如果当前时间是最小时间所在的分钟
            (minSecond..59).toList()
        } else if (maxYear == currentYear
            && maxMonth == currentMonth
            && maxDay == currentDay
            && maxHour == currentHour
            && maxMinute == currentMinute) { // 如果当前时间是最大时间所在的分钟
            (0..maxSecond).toList()
        } else { // 对于中间的分钟，显示全部秒数
            (0..59).toList()
        }
    }

    /**
     * Inclusive and contiguous, so a year's wheel index is its offset from minTime's year. With
     * default bounds it runs from the epoch's local year to one year after now.
     */
    private fun getYearsRange(): List<Int> {
        return (minTime.get(Calendar.YEAR)..maxTime.get(Calendar.YEAR)).toList()
    }

    /**
     * Returns the same binding instance held in the field.
     */
    fun getVb(): ViewTimePickerBinding {
        return binding
    }

    fun setOnTimeSelectedListener(listener: OnTimeSelectedListener) {
        this.timeListener = listener
    }

    /**
     * Clamps by comparing millis, then copies the chosen instant into currentTime. Wheels are
     * rebuilt top-down because each range depends on the fields above it.
     */
    fun setTime(date: Calendar){
        //初始化时间
        currentTime.time = if (date.timeInMillis > maxTime.timeInMillis) {
            maxTime.time
        } else if (date.timeInMillis < minTime.timeInMillis) {
            minTime.time
        } else{
            date.time
        }
        val year = currentTime.get(Calendar.YEAR)
        val month = currentTime.get(Calendar.MONTH)
        val dayOfMonth = currentTime.get(Calendar.DAY_OF_MONTH)
        val hour = currentTime.get(Calendar.HOUR_OF_DAY)
        val minute = currentTime.get(Calendar.MINUTE)
        val second = currentTime.get(Calendar.SECOND)


        val yearsRange = getYearsRange()

        binding.year.adapter = ArrayWheelAdapter(yearsRange.map { "${it}" })
        // Index is the offset from the first year, since getYearsRange is contiguous from
        // minTime's year.
        binding.year.setCurrentItem(year - minTime.get(Calendar.YEAR))

        val monthsRange: List<Int> = getMonthsRange(year)

        binding.month.adapter = ArrayWheelAdapter(monthsRange.map { if (it < 10) "0${it}" else "${it}" })
        // The list holds 1-based months, so the 0-based Calendar month is shifted before lookup.
        // Labels are zero-padded, e.g. 3 shows as "03".
        binding.month.setCurrentItem(monthsRange.indexOf(month + 1))

        val daysRange: List<Int> = getDaysInMonth(year,month)

        binding.day.adapter = ArrayWheelAdapter(daysRange.map { if (it < 10) "0${it}" else "${it}" })
        // Selection is found by value, because the day, hour, minute and second lists can start
        // above 1 or 0 near a bound.
        binding.day.setCurrentItem(daysRange.indexOf(dayOfMonth))

        val hoursRange: List<Int> = getHoursRange(year,month,dayOfMonth)

        binding.hour.adapter = ArrayWheelAdapter(hoursRange.map { if (it < 10) "0${it}" else "${it}" })
        binding.hour.setCurrentItem(hoursRange.indexOf(hour))

        val minutesRange: List<Int> = getMinutesRange(year,month,dayOfMonth,hour)

        binding.minute.adapter = ArrayWheelAdapter(minutesRange.map { if (it < 10) "0${it}" else "${it}" })
        binding.minute.setCurrentItem(minutesRange.indexOf(minute))

        val secondsRange: List<Int> = getSecondsRange(year,month,dayOfMonth,hour,minute)

        binding.second.adapter = ArrayWheelAdapter(secondsRange.map { if (it < 10) "0${it}" else "${it}" })
        binding.second.setCurrentItem(secondsRange.indexOf(second))

        // Logs both bounds and the shown value after each update.
        Logger.logDebugWithTag("时间起始",formatTime(minTime.timeInMillis))
        Logger.logDebugWithTag("时间结束",formatTime(maxTime.timeInMillis))
        Logger.logDebugWithTag("时间当前", formatTime(currentTime.timeInMillis))
    }

    /**
     * Returns 1-based months for a year. Example: bounds May 2023 to Feb 2025 give 2023 → 5..12,
     * 2024 → 1..12, 2025 → 1..2. The year argument is compared after a round trip through a
     * Calendar.
     */
    fun getMonthsRange(year: Int): List<Int> {// 获取月份范围
        val cal = Calendar.getInstance()

        cal.set(Calendar.YEAR, year)

        // 获取最小和最大月份
        val minYear = minTime.get(Calendar.YEAR)
        val maxYear = maxTime.get(Calendar.YEAR)
        val currentYear = cal.get(Calendar.YEAR)
        val minMonth = minTime.get(Calendar.MONTH)
        val maxMonth = maxTime.get(Calendar.MONTH)

        return if (minYear == maxYear) { // 如果最小日期和最大日期在同一年
            // Bounds in the same month of the same year give a one-element list, so the month
            // wheel has a single entry.
            if (minMonth == maxMonth) {
                listOf(minMonth + 1)
            } else {
                (minMonth + 1..maxMonth + 1).toList()
            }
        } else if (minYear == currentYear) { // 如果当前日期是最小日期所在的年份
            (minMonth + 1..12).toList()
        } else if (maxYear == currentYear) { // 如果当前日期是最大日期所在的年份
            (1..maxMonth + 1).toList()
        } else { // 对于中间的年份，显示全部月份
            (1..12).toList()
        }
    }

    /**
     * Builds a Calendar from epoch millis and delegates, so clamping and wheel rebuilding are
     * identical for both overloads.
     */
    fun setTime(time: Long) {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(time)
        setTime(calendar)
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * A wheel is visible only for patterns that include its field. HM shows hour, minute and tvHm.
     * Ranges and values are untouched: hidden fields keep their values, and those still count in
     * the millis reported on OK.
     */
    fun setTimeMode(timeMode: DateTimePattern){
        val binding = this.binding
        binding.year.visibility =
            if (timeMode == DateTimePattern.Y
                || timeMode == DateTimePattern.YM
                ||timeMode == DateTimePattern.YMD
                ||timeMode == DateTimePattern.YMDH
                ||timeMode == DateTimePattern.YMDHM
                ||timeMode == DateTimePattern.YMDHMS) View.VISIBLE else View.GONE
        binding.month.visibility =
            if (timeMode == DateTimePattern.YM
                ||timeMode == DateTimePattern.YMD
                ||timeMode == DateTimePattern.YMDH
                ||timeMode == DateTimePattern.YMDHM
                ||timeMode == DateTimePattern.YMDHMS) View.VISIBLE else View.GONE
        binding.day.visibility =
            if (timeMode == DateTimePattern.YMD
                ||timeMode == DateTimePattern.YMDH
                ||timeMode == DateTimePattern.YMDHM
                ||timeMode == DateTimePattern.YMDHMS) View.VISIBLE else View.GONE
        binding.hour.visibility =
            if (
                timeMode == DateTimePattern.YMDH
                ||timeMode == DateTimePattern.YMDHM
                ||timeMode == DateTimePattern.YMDHMS
                ||timeMode == DateTimePattern.HM
            ) View.VISIBLE else View.GONE
        binding.minute.visibility =
            if (
                timeMode == DateTimePattern.YMDHM
                ||timeMode == DateTimePattern.YMDHMS
                ||timeMode == DateTimePattern.HM) View.VISIBLE else View.GONE
        // Seconds appear only in YMDHMS, so every other pattern hides this wheel.
        binding.second.visibility =
            if (
                timeMode == DateTimePattern.YMDHMS) View.VISIBLE else View.GONE
        binding.tvHm.visibility =
            if (
                timeMode == DateTimePattern.HM
            ) View.VISIBLE else View.GONE
    }

    companion object{
        /**
         * Used as minTime's millis, which places the lower bound at the epoch instant.
         */
        const val DEFAULT_VALUE =  0
    }
}
