/*
 * Shows a pageable calendar in a ViewPager2 that steps through either months or weeks between a
 * start and an end date, with arrow buttons to move one page and an expand toggle to switch
 * between the two modes. configure() rebuilds the adapter's month and week page lists, gives each
 * page its own DateAdapter, and jumps to the page holding the default date. The date callback
 * passed to CalendarPagerAdapter checks each date against the range, then moves both month and
 * week positions through setDate() and reports selection changes to dateSelectedCallback. Page
 * swipes update the title and notify pageChangedListener.
 */
package com.norvivex.slm.view.calendar

import app.map.util.CalendarUtils
import app.model.enums.DateTimePattern
import app.calendar.CalendarMode
import app.calendar.CalendarScrollTask
import app.calendar.CalendarDateAction
import app.calendar.CalendarPageAction
import app.ext.formatDateTime

import app.ext.enableLayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.viewpager2.widget.ViewPager2

import com.norvivex.slm.R
import com.norvivex.slm.bean.date.CalendarDate
import com.norvivex.slm.databinding.ViewCalendarBinding

import java.util.Calendar

class CalendarView : FrameLayout {
    private val binding: ViewCalendarBinding
    val adapter: CalendarPagerAdapter
    /**
     * Selection flags that configure() overwrites from its own parameters on every rebuild.
     */
    var singleSelect = true
    var defaultSelected = true
    var canCancelSelected = false
    /**
     * Mutable instances that configure() copies times into and truncates to midnight; the same
     * objects are passed to every DateAdapter.
     */
    private var startCalendar: Calendar = Calendar.getInstance()
    private var endCalendar: Calendar = Calendar.getInstance()
    /**
     * Last selection reported to dateSelectedCallback. It is compared with adapter.selectedDates
     * so the callback fires only when the selected set actually changes.
     */
    var selectedMillis: List<Long> = listOf()
    var dateSelectedCallback: (List<Long>) -> Unit = NoOpDateSelectedCallback
    var pageChangedListener: (Calendar) -> Unit = NoOpPageChangedCallback

    val vb: ViewCalendarBinding
        get() = binding

    val selectedDate: List<Calendar>
        get() = adapter.selectedDates

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated with attachToRoot false and then added by hand, so the binding is made from the
        // inflated root itself.
        val inflate = LayoutInflater.from(context).inflate(R.layout.view_calendar, this, false)
        addView(inflate)
        binding = ViewCalendarBinding.bind(inflate)

        singleSelect = true
        defaultSelected = true

        // The range is widened to whole months: with start 2023-03-15 and end 2025-03-10, minDate
        // is 2023-03-01 and maxDate is 2025-03-31. The date is truncated to midnight before the
        // inclusive comparison.
        adapter = CalendarPagerAdapter(this) { calendar ->
            val minDate = Calendar.getInstance().apply {
                time = startCalendar.time
                set(Calendar.DAY_OF_MONTH, 1)
            }
            val maxDate = Calendar.getInstance().apply {
                time = endCalendar.time
                set(Calendar.DAY_OF_MONTH, endCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
            }
            val clickedDate = Calendar.getInstance().apply {
                time = calendar.time
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // min/max keep the check working even when the start lies after the end.
            val startMillis = Math.min(minDate.timeInMillis, maxDate.timeInMillis)
            val endMillis = Math.max(minDate.timeInMillis, maxDate.timeInMillis)

            if (startMillis <= clickedDate.timeInMillis && clickedDate.timeInMillis <= endMillis) {
                setDate(calendar)
                vb.tvTitle.text = calendar.timeInMillis.formatDateTime(DateTimePattern.YM)

                // Calls the callback only when the adapter's selection differs from the last
                // reported one.
                if (!isSameSelection(selectedMillis, selectedDate)) {
                    selectedMillis = selectedDate.map { it.timeInMillis }

                    dateSelectedCallback(selectedMillis)
                }
            }
        }

        binding.llVp.enableLayoutTransition()

        vb.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                with(adapter) {
                    if (mode == CalendarMode.MONTH) {
                        monthPosition = position
                    } else {
                        weekPosition = position
                    }

                    // The title follows the middle entry of the current page, so on a 7-day week
                    // page index 3 decides the month. If there are no entries, today is used.
                    val calendar = currentData?.let { currentData ->
                        if (currentData.isEmpty()) {
                            Calendar.getInstance()
                        } else {
                            currentData[currentData.size / 2]
                        }
                    } ?: Calendar.getInstance()
                    vb.tvTitle.text = calendar.timeInMillis.formatDateTime(DateTimePattern.YM)

                    pageChangedListener(calendar)

                    // Runs 200 ms after every page selection, including selections caused by the
                    // arrow buttons.
                    vb.vp.postDelayed(CalendarScrollTask(this@CalendarView), 200L)
                }
            }
        })

        // Steps back one page, stopping at 0. The decremented position is written straight into
        // the adapter, and onPageSelected writes the same value again.
        binding.ivLeft.setOnClickListener {
            run {
                vb.vp.setCurrentItem(
                    if (adapter.mode == CalendarMode.MONTH) {
                        if (adapter.monthPosition > 0) {
                            adapter.monthPosition--
                        }

                        adapter.monthPosition
                    } else {
                        if (adapter.weekPosition > 0) {
                            adapter.weekPosition--
                        }

                        adapter.weekPosition
                    },
                )
            }
        }

        // Steps forward one page, stopping at itemCount - 1 of the adapter in its current mode.
        binding.ivRight.setOnClickListener {
            run {
                vb.vp.setCurrentItem(
                    if (adapter.mode == CalendarMode.MONTH) {
                        if (adapter.monthPosition < adapter.itemCount - 1) {
                            adapter.monthPosition++
                        }

                        adapter.monthPosition
                    } else {
                        if (adapter.weekPosition < adapter.itemCount - 1) {
                            adapter.weekPosition++
                        }

                        adapter.weekPosition
                    },
                )
            }
        }

        // The button's selected state means week mode. Each press rebuilds everything through
        // configure() in the other mode, centred on the first selected date or on today.
        binding.ivExpand.setOnClickListener {
            val isSelected = it.isSelected
            val previousDefaultSelected = defaultSelected

            // When defaultSelected is off, it is turned on only while something is selected, so an
            // existing selection is selected again after the rebuild.
            defaultSelected = if (defaultSelected) {
                true
            } else {
                adapter.selectedDates.isNotEmpty()
            }

            if (isSelected) {
                binding.ivExpand.isSelected = false

                configure(
                    startCalendar,
                    endCalendar,
                    if (adapter.selectedDates.isEmpty()) Calendar.getInstance() else adapter.selectedDates[0],
                    CalendarMode.MONTH,
                    singleSelect,
                    defaultSelected,
                    canCancelSelected,
                )
            } else {
                binding.ivExpand.isSelected = true

                configure(
                    startCalendar,
                    endCalendar,
                    if (adapter.selectedDates.isEmpty()) Calendar.getInstance() else adapter.selectedDates[0],
                    CalendarMode.WEEK,
                    singleSelect,
                    defaultSelected,
                    canCancelSelected,
                )
            }

            // configure() overwrites the flag; keep the value from before the switch
            defaultSelected = previousDefaultSelected
        }

        // The first build uses the defaults: one year back to one year ahead, month mode, today
        // selected. selectedMillis stays empty, so that default selection does not count as
        // already reported.
        configure()
        selectedMillis = listOf()
    }

    /**
     * Compares the two selections as multisets of millis, ignoring order. For example, [a, b, a]
     * against [b, a, a] is true, while [a, a, b] against [a, b, b] has the same size but different
     * counts and is false.
     */
    fun isSameSelection(selection1: List<Long>, selection2: List<Calendar>): Boolean {
        if (selection1.size != selection2.size) {
            return false
        }

        val millisList2 = selection2.map { it.timeInMillis }

        // Compare both lists regardless of order, counting duplicates
        val selection1Counts = selection1.groupingBy { it }.eachCount()
        val selection2Counts = millisList2.groupingBy { it }.eachCount()

        if (selection1Counts.size != selection2Counts.size) {
            return false
        }

        for ((day, count1) in selection1Counts) {
            val count2 = selection2Counts[day] ?: 0
            if (count1 != count2) {
                return false
            }
        }

        return true
    }

    fun configure(
        startCalendar: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, -1) },
        endCalendar: Calendar = Calendar.getInstance().apply { add(Calendar.YEAR, 1) },
        defaultDate: Calendar = Calendar.getInstance(),
        defaultModel: CalendarMode = CalendarMode.MONTH,
        singleSelect: Boolean = true,
        defaultSelected: Boolean = true,
        canCancelSelected: Boolean = false,
    ) {
        // The times are copied, so the caller's start and end objects are not changed, but
        // defaultDate below is truncated in place.
        this.startCalendar.time = startCalendar.time
        this.endCalendar.time = endCalendar.time
        this.startCalendar.let {
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
        }
        this.endCalendar.let {
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
        }
        // Because this is done in place, a Calendar passed as defaultDate is changed as well, for
        // example adapter.selectedDates[0] passed in by the expand button.
        defaultDate.let {
            it.set(Calendar.HOUR_OF_DAY, 0)
            it.set(Calendar.MINUTE, 0)
            it.set(Calendar.SECOND, 0)
            it.set(Calendar.MILLISECOND, 0)
        }

        this.singleSelect = singleSelect
        this.defaultSelected = defaultSelected
        this.canCancelSelected = canCancelSelected

        binding.vp.adapter = adapter

        adapter.mode = defaultModel
        // All page lists and per-page adapters are rebuilt from scratch. monthPosition and
        // weekPosition are not reset here, so if defaultDate falls outside the range they keep
        // their old values.
        adapter.monthCalendars.clear()
        adapter.weekCalendars.clear()
        adapter.monthAdapters.clear()
        adapter.weekAdapters.clear()

        // One page per month between start and end, both included
        val monthCount = this.endCalendar.get(Calendar.MONTH) - this.startCalendar.get(Calendar.MONTH) +
            (this.endCalendar.get(Calendar.YEAR) - this.startCalendar.get(Calendar.YEAR)) * 12
        (0..monthCount).forEachIndexed { index, offset ->
            val calendar = Calendar.getInstance()
            // Page calendar = start plus offset months, keeping the start's day. For start
            // 2023-03-15 and end 2025-03-10, monthCount is 0 + 2×12 = 24, which gives 25 pages. A
            // start of Jan 31 plus one month is clamped by Calendar to the end of February.
            calendar.timeInMillis = this.startCalendar.timeInMillis
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.add(Calendar.MONTH, offset)

            // Month pages get a CalendarDateAction, while week pages below get a
            // CalendarPageAction.
            val dateAdapter = DateAdapter(this, adapter, this.startCalendar, this.endCalendar, CalendarDateAction(adapter))
            adapter.monthAdapters.put(index, dateAdapter)

            // The month page matching defaultDate's year and month becomes the current one. Its
            // DateAdapter preselects the date only when defaultSelected is on.
            if (defaultDate.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                defaultDate.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
            ) {
                adapter.monthPosition = index
                if (this.defaultSelected) {
                    dateAdapter.selectDate(defaultDate, false)
                }
            }
            adapter.monthCalendars.add(calendar)
        }

        // Extend the range to whole weeks running from Monday to Sunday
        val firstDayOfMonth = Calendar.getInstance()
        // set() leaves the time of day from now. The get() on the next line only forces Calendar
        // to recompute its fields, and its result is discarded.
        firstDayOfMonth.set(this.startCalendar.get(Calendar.YEAR), this.startCalendar.get(Calendar.MONTH), 1)
        firstDayOfMonth.get(Calendar.DAY_OF_YEAR)
        val firstDayOfWeek = firstDayOfMonth.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. A Wednesday (4) steps back 2 days to
        // Monday, and a Sunday steps back 6.
        val daysFromMonday = if (firstDayOfWeek == Calendar.SUNDAY) 6 else firstDayOfWeek - 2
        val firstDate = Calendar.getInstance()
        firstDate.time = firstDayOfMonth.time
        firstDate.add(Calendar.DATE, -daysFromMonday)

        val lastDayOfMonth = Calendar.getInstance()
        lastDayOfMonth.set(
            this.endCalendar.get(Calendar.YEAR),
            this.endCalendar.get(Calendar.MONTH),
            this.endCalendar.getActualMaximum(Calendar.DATE),
        )
        lastDayOfMonth.get(Calendar.DAY_OF_YEAR)
        val lastDayOfWeek = lastDayOfMonth.get(Calendar.DAY_OF_WEEK)
        // Steps forward to Sunday: a Saturday (7) adds 1 day, a Monday (2) adds 6, and a Sunday
        // adds 0.
        val daysToSunday = if (lastDayOfWeek == Calendar.SUNDAY) 0 else 8 - lastDayOfWeek
        val endDate = Calendar.getInstance()
        endDate.time = lastDayOfMonth.time
        endDate.add(Calendar.DATE, daysToSunday)

        (0 until (CalendarUtils.daysBetween(firstDate, endDate) + 1) / 7).forEachIndexed { index, week ->
            val calendar = Calendar.getInstance()
            // Each week page begins at firstDate plus week×7 days, so every page calendar falls on
            // the Monday of its week.
            calendar.timeInMillis = firstDate.timeInMillis
            calendar.add(Calendar.DATE, week * 7)

            val dateAdapter = DateAdapter(this, adapter, this.startCalendar, this.endCalendar, CalendarPageAction(adapter))
            adapter.weekAdapters.put(index, dateAdapter)

            if (CalendarUtils.isSameWeek(defaultDate, calendar)) {
                adapter.weekPosition = index
                if (this.defaultSelected) {
                    dateAdapter.selectDate(defaultDate, false)
                }
            }
            adapter.weekCalendars.add(calendar)
        }
        adapter.notifyDataSetChanged()

        // Keeps the expand button's state in line with the mode actually built.
        binding.ivExpand.isSelected = defaultModel == CalendarMode.WEEK
        // Jumps without animation, because this is a rebuild and not a user swipe.
        binding.vp.setCurrentItem(
            if (adapter.mode == CalendarMode.MONTH) adapter.monthPosition else adapter.weekPosition,
            false,
        )
    }

    /**
     * Replaces the shared date list, but only the DateAdapter of the page shown in the current
     * mode is notified here.
     */
    fun setCalendarDates(dates: List<CalendarDate>) {
        adapter.calendarDates.clear()
        adapter.calendarDates.addAll(dates)
        val dateAdapter = if (adapter.mode == CalendarMode.MONTH) {
            adapter.monthAdapters[adapter.monthPosition]
        } else {
            adapter.weekAdapters[adapter.weekPosition]
        }
        dateAdapter?.notifyDataSetChanged()
    }

    @JvmName("setCanCancelSelectedFn")
    fun setCanCancelSelected(canCancelSelected: Boolean) {
        this.canCancelSelected = canCancelSelected
    }

    /**
     * Moves both the month and the week position to the pages containing the date, so both modes
     * stay in sync. If no page matches, a position keeps its value and its changed flag stays
     * false.
     */
    fun setDate(date: Calendar) {
        var monthChanged = false
        adapter.monthCalendars.forEachIndexed { index, calendar ->
            if (date.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
                date.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
            ) {
                monthChanged = adapter.monthPosition != index
                adapter.monthPosition = index
            }
        }

        var weekChanged = false
        adapter.weekCalendars.forEachIndexed { index, calendar ->
            if (CalendarUtils.isSameWeek(date, calendar)) {
                weekChanged = adapter.weekPosition != index
                adapter.weekPosition = index
            }
        }

        // The changed flags tell each DateAdapter whether its page differs from the one shown
        // before.
        adapter.monthAdapters[adapter.monthPosition]?.selectDate(date, monthChanged)
        adapter.weekAdapters[adapter.weekPosition]?.selectDate(date, weekChanged)
        adapter.notifyDataSetChanged()

        // Shows the page for the current mode only, and here setCurrentItem animates.
        binding.vp.setCurrentItem(if (adapter.mode == CalendarMode.MONTH) adapter.monthPosition else adapter.weekPosition)
    }

    @JvmName("setDateSelectedCallbackFn")
    fun setDateSelectedCallback(call: (List<Long>) -> Unit) {
        dateSelectedCallback = call
    }

    @JvmName("setDefaultSelectedFn")
    fun setDefaultSelected(defaultSelected: Boolean) {
        this.defaultSelected = defaultSelected
    }

    @JvmName("setPageChangedListenerFn")
    fun setPageChangedListener(changed: (Calendar) -> Unit) {
        pageChangedListener = changed
    }

    @JvmName("setSingleSelectFn")
    fun setSingleSelect(singleSelect: Boolean) {
        this.singleSelect = singleSelect
    }

    /**
     * No-op defaults let the callbacks be called without any null checks.
     */
    companion object {
        private val NoOpDateSelectedCallback: (List<Long>) -> Unit = {}
        private val NoOpPageChangedCallback: (Calendar) -> Unit = {}
    }
}
