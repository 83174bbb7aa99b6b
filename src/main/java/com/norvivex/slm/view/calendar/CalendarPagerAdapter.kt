/*
 * Supplies the pages of a calendar pager, with one page per month or per week depending on mode.
 * Each page is a seven-column grid whose DateAdapter is looked up by page position in
 * monthAdapters or weekAdapters. Binding a page builds its dates and hands them to that adapter.
 * Unless a selection is pending, it also resets the adapter's selection to a default anchor day
 * when the CalendarView asks for default selection. monthPosition or weekPosition marks the
 * current page, which currentData and selectedDates read, and this class reads but never fills the
 * page lists, adapter maps or positions.
 */
package com.norvivex.slm.view.calendar

import androidx.recyclerview.widget.RecyclerView
import app.res.ids.CollectionUtils.ViewUtils
import app.map.util.CalendarUtils
import app.calendar.CalendarMode
import android.view.ViewGroup
import com.norvivex.slm.bean.date.CalendarDate
import com.norvivex.slm.view.process.NoScrollerGridLayoutManager
import com.norvivex.slm.widget.itemDecoration.GridSpaceItemDecoration
import java.util.ArrayList
import java.util.Calendar

class CalendarPagerAdapter(
    private val cv: CalendarView,
    private val click: (Calendar) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Each entry fixes one page: its year and month for month pages, its first day for week pages.
     */
    val monthCalendars: MutableList<Calendar> = mutableListOf()
    val weekCalendars: MutableList<Calendar> = mutableListOf()

    var mode: CalendarMode = CalendarMode.MONTH

    /**
     * Index of the current page in each mode; currentData and selectedDates look up the adapter
     * under this key.
     */
    var weekPosition = 0
    var monthPosition = 0
    /**
     * Keyed by page position; a position with no entry binds a page that has no adapter and no
     * dates.
     */
    var weekAdapters = mutableMapOf<Int, DateAdapter>()
    var monthAdapters = mutableMapOf<Int, DateAdapter>()

    /**
     * Dates shown on the current page, or null when no adapter is stored for it.
     */
    val currentData: MutableList<Calendar>?
        get() {
            return if (mode == CalendarMode.MONTH) {
                if (monthAdapters[monthPosition] != null) {
                    monthAdapters[monthPosition]?.dates
                } else {
                    null
                }
            } else {
                if (weekAdapters[weekPosition] != null) {
                    weekAdapters[weekPosition]?.dates
                } else {
                    null
                }
            }
        }

    /**
     * With default selection on, only the current page's selection is returned. Otherwise the
     * selections of every adapter in the active mode are joined in map iteration order, and a day
     * selected on two pages appears twice.
     */
    val selectedDates: List<Calendar>
        get() {
            return if (cv.defaultSelected) {
                if (mode == CalendarMode.MONTH) {
                    if (monthAdapters[monthPosition] != null) monthAdapters[monthPosition]?.selectedDates
                        ?: emptyList() else emptyList()
                } else {
                    if (weekAdapters[weekPosition] != null) weekAdapters[weekPosition]?.selectedDates
                        ?: emptyList() else emptyList()
                }
            } else {
                val selectedDates = mutableListOf<Calendar>()
                if (mode == CalendarMode.MONTH) {
                    monthAdapters.values.forEach {
                        if (it.selectedDates.isNotEmpty()) {
                            selectedDates.addAll(it.selectedDates)
                        }
                    }
                } else {
                    weekAdapters.values.forEach {
                        if (it.selectedDates.isNotEmpty()) {
                            selectedDates.addAll(it.selectedDates)
                        }
                    }
                }
                selectedDates
            }
        }

    var calendarDates: MutableList<CalendarDate> = mutableListOf()

    /**
     * A date tapped on a month or week page goes to the pager's click callback.
     */
    fun onDateClick(date: Calendar) = click(date)

    /**
     * The count follows mode, so a change of mode only shows once the adapter is notified.
     */
    override fun getItemCount(): Int {
        return if (mode == CalendarMode.MONTH) monthCalendars.size else weekCalendars.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates CalendarPagerHolder, so this cast holds for every bound
        // holder.
        val pagerHolder = holder as CalendarPagerHolder
        if (mode == CalendarMode.MONTH) {
            val calendar = monthCalendars[position]
            val displayYear = calendar[Calendar.YEAR]
            val displayMonth = calendar[Calendar.MONTH]
            // The copies keep the Calendar stored in monthCalendars from being mutated by the day changes
            // below.
            val firstDayOfMonth = Calendar.getInstance()
            firstDayOfMonth.timeInMillis = calendar.timeInMillis
            firstDayOfMonth[Calendar.DAY_OF_MONTH] = 1
            val maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val lastDayOfMonth = Calendar.getInstance()
            lastDayOfMonth.timeInMillis = calendar.timeInMillis
            lastDayOfMonth[Calendar.DAY_OF_MONTH] = maxDate
            // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, and start and end below are
            // derived from these numbers.
            val firstDayILength = firstDayOfMonth[Calendar.DAY_OF_WEEK]
            val lastDayILength = lastDayOfMonth[Calendar.DAY_OF_WEEK]
            val data: MutableList<Calendar> = ArrayList()
            // Weeks start on Monday: days of the neighbouring months fill the first and last rows
            val start = if (firstDayILength == Calendar.SUNDAY) 6 else firstDayILength - 2
            // Worked case: a 30-day month starting on a Wednesday (4) and ending on a Thursday (5)
            // gives start 4 - 2 = 2 and end 8 - 5 = 3. That makes 2 + 30 + 3 = 35 cells, five full
            // rows. A month starting on a Sunday gets 6 leading days.
            val end = if (lastDayILength == Calendar.SUNDAY) 0 else Calendar.SATURDAY + 1 - lastDayILength
            // Counting i down adds the leading days oldest first, so the list stays in date order.
            for (i in start downTo 1) {
                val date = Calendar.getInstance()
                date.timeInMillis = firstDayOfMonth.timeInMillis
                date.add(Calendar.DAY_OF_MONTH, -i)
                data.add(date)
            }
            // Every generated day keeps the time of day of the stored page Calendar; only the date
            // moves.
            for (i in 0 until maxDate) {
                val date = Calendar.getInstance()
                date.timeInMillis = firstDayOfMonth.timeInMillis
                date.add(Calendar.DAY_OF_MONTH, i)
                data.add(date)
            }
            for (i in 1..end) {
                val date = Calendar.getInstance()
                date.timeInMillis = lastDayOfMonth.timeInMillis
                date.add(Calendar.DAY_OF_MONTH, i)
                data.add(date)
            }
            // If no DateAdapter is stored for this position, the page gets a null adapter and the
            // let block is skipped.
            val adapter = monthAdapters[position]
            adapter?.viewMode = CalendarMode.MONTH
            pagerHolder.recyclerView.adapter = adapter
            adapter?.let { dateAdapter ->
                dateAdapter.dates.clear()
                dateAdapter.dates.addAll(data)
                // Only year and month are written; displayMonth keeps its other fields.
                dateAdapter.displayMonth.apply {
                    this[Calendar.YEAR] = displayYear
                    this[Calendar.MONTH] = displayMonth
                }
                // selectionPending lets one bind keep the adapter's current selection. The flag is
                // cleared, so the next bind of this page applies the default selection again.
                if (dateAdapter.selectionPending) {
                    dateAdapter.selectionPending = false
                } else {
                    if (dateAdapter.cv.defaultSelected) {
                        dateAdapter.selectedDates.clear()
                        dateAdapter.displayMonth.apply {
                            val display = this
                            val current = Calendar.getInstance()
                            // The current month anchors on today, including its time of day. Any
                            // other month anchors on the 1st, taken from displayMonth.
                            if (get(Calendar.YEAR) == current[Calendar.YEAR] && get(
                                    Calendar.MONTH
                                ) == current[Calendar.MONTH]
                            ) {
                                val today = Calendar.getInstance()
                                dateAdapter.anchorDate = today
                                dateAdapter.selectedDates.add(today)
                            } else {
                                dateAdapter.anchorDate = Calendar.getInstance().apply {
                                    timeInMillis = display.timeInMillis
                                    set(Calendar.DAY_OF_MONTH, 1)
                                }
                                dateAdapter.selectedDates.add(dateAdapter.anchorDate!!)
                            }
                        }
                    }
                }
                dateAdapter.notifyDataSetChanged()
            }
        } else {
            val calendar = weekCalendars[position]
            val data = ArrayList<Calendar>()
            // A week page is 7 consecutive days from weekCalendars[position].
            for (i in 0..6) {
                val date = Calendar.getInstance()
                date.time = calendar.time
                date.add(Calendar.DAY_OF_MONTH, i)
                data.add(date)
            }
            val adapter = weekAdapters[position]
            adapter?.viewMode = CalendarMode.WEEK
            pagerHolder.recyclerView.adapter = adapter
            adapter?.let { dateAdapter ->
                dateAdapter.dates.clear()
                dateAdapter.dates.addAll(data)
                // pageDate is overwritten in place with the page's first day, which the same-week
                // check and the comparison below read.
                dateAdapter.pageDate.time = calendar.time
                if (dateAdapter.selectionPending) {
                    dateAdapter.selectionPending = false
                } else {
                    if (dateAdapter.cv.defaultSelected) {
                        dateAdapter.selectedDates.clear()
                        val current = Calendar.getInstance()
                        // The existing anchorDate is moved to today's midnight in place. If
                        // anchorDate is null a new one is created. The anchor is then selected.
                        if (CalendarUtils.isSameWeek(dateAdapter.pageDate, current)) {
                            if (dateAdapter.anchorDate == null) dateAdapter.anchorDate = Calendar.getInstance()
                            dateAdapter.anchorDate?.timeInMillis =
                                Calendar.getInstance().apply { CalendarUtils.clearTime(this) }.timeInMillis
                            dateAdapter.selectedDates.add(dateAdapter.anchorDate!!)
                        } else {
                            // current is reused here and becomes the 1st of startCalendar's month.
                            // Example: with startCalendar on 14 March, first is 1 March. A page
                            // starting 26 February then anchors on 1 March, and a page starting 5
                            // March anchors on 5 March, both at midnight.
                            val first = current.apply {
                                time = dateAdapter.startCalendar.time
                                set(Calendar.DAY_OF_MONTH, 1)
                            }
                            if (dateAdapter.pageDate.timeInMillis < first.timeInMillis) {
                                dateAdapter.anchorDate = Calendar.getInstance().apply {
                                    timeInMillis = first.timeInMillis
                                    CalendarUtils.clearTime(this)
                                }
                                dateAdapter.selectedDates.add(dateAdapter.anchorDate!!)
                            } else {
                                dateAdapter.anchorDate = Calendar.getInstance().apply {
                                    timeInMillis = dateAdapter.pageDate.timeInMillis
                                    CalendarUtils.clearTime(this)
                                }
                                dateAdapter.selectedDates.add(dateAdapter.anchorDate!!)
                            }
                        }
                    }
                }
                // The inner grid is refreshed only after its dates and selection are both updated.
                dateAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Pages are created without data, and onBindViewHolder attaches the adapter for each position.
     * The item decoration is added once per holder, so reused holders do not stack spacing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val recyclerView = RecyclerView(parent.context)
        recyclerView.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        recyclerView.layoutManager = NoScrollerGridLayoutManager(parent.context, 7)
        recyclerView.addItemDecoration(
            GridSpaceItemDecoration(
                ViewUtils.dpToPx(4),
                ViewUtils.dpToPx(4)
            )
        )
        return CalendarPagerHolder(recyclerView)
    }

    class CalendarPagerHolder(view: RecyclerView) :
        RecyclerView.ViewHolder(view) {
        val recyclerView: RecyclerView = view

    }

}
