/*
 * Renders the day cells of one calendar page from `dates`, giving each cell its day number, an
 * optional coloured dot and a text style. The text style depends on whether the day is today, is
 * selected, or falls outside `displayMonth`. Selection lives in `selectedDates`: `selectDate`
 * edits it according to the `cv` flags, and `onBindViewHolder` reads it, so changes show up on the
 * next bind. Dots come from `pagerAdapter.calendarDates` by matching each entry's millisecond time
 * to the cell's year, month and day. A tap passes the tapped holder's own `Calendar` to `click`.
 */
package com.norvivex.slm.view.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.getColorCompat as getResColor
import app.calendar.CalendarMode
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ItemCalendarDateBinding
import java.util.Calendar

class DateAdapter(
    val cv: CalendarView,
    val pagerAdapter: CalendarPagerAdapter,
    val startCalendar: Calendar,
    endCalendar: Calendar,
    val click: (Calendar) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var today = Calendar.getInstance()

    var selectedDates = mutableListOf<Calendar>()

    var displayMonth: Calendar = Calendar.getInstance()

    var pageDate: Calendar = Calendar.getInstance()

    var viewMode: CalendarMode = CalendarMode.MONTH

    val dates = mutableListOf<Calendar>()

    var anchorDate: Calendar? = null

    var selectionPending = false

    /**
     * Days are matched by year, month and day only, so time of day never matters. With
     * `singleSelect`, the list is cleared and the date is added back unless `canCancelSelected` is
     * on, `update` is false and the day was already selected; that case turns a tap on the
     * selected day into a deselect that leaves the list empty. Without `singleSelect`, `update`
     * either replaces the list (`defaultSelected`) or adds the date when no entry has the same
     * day. Otherwise the call toggles the day on or off.
     */
    fun selectDate(selectedDate: Calendar, update: Boolean) {
        selectionPending = true
        var removeDate: Calendar? = null
        for (select in selectedDates) {
            if (select.get(Calendar.YEAR) == selectedDate.get(Calendar.YEAR)
                && select.get(Calendar.MONTH) == selectedDate.get(Calendar.MONTH)
                && select.get(Calendar.DAY_OF_MONTH) == selectedDate.get(Calendar.DAY_OF_MONTH)
            ) {
                removeDate = select
                break
            }
        }
        // An empty list receives the date here before any branch runs, which is why the later
        // branches check for an existing same-day entry before adding.
        if (selectedDates.isEmpty()) selectedDates.add(selectedDate)
        if (cv.singleSelect) {
            selectedDates.clear()
            if (!cv.canCancelSelected || update || removeDate == null) {
                selectedDates.add(selectedDate)
            }
        } else {
            if (update) {
                if (cv.defaultSelected) selectedDates.clear()
                if (cv.defaultSelected || (removeDate == null && selectedDates.none { it === selectedDate })) {
                    selectedDates.add(selectedDate)
                }
            } else {
                if (removeDate == null) {
                    var addDate: Calendar? = null
                    for (select in selectedDates) {
                        if (selectedDate.get(Calendar.YEAR) == select.get(Calendar.YEAR)
                            && selectedDate.get(Calendar.MONTH) == select.get(Calendar.MONTH)
                            && selectedDate.get(Calendar.DAY_OF_MONTH) == select.get(
                                Calendar.DAY_OF_MONTH
                            )
                        ) {
                            addDate = select
                            break
                        }
                    }
                    if (addDate == null) {
                        selectedDates.add(selectedDate)
                    }
                } else {
                    selectedDates.remove(removeDate)
                }
            }
        }
    }

    override fun getItemCount(): Int = dates.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dateHolder = holder as DateHolder
        val calendar = dates[position]
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val isToday =
            calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && calendar.get(Calendar.MONTH) == today.get(
                Calendar.MONTH
            ) && calendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)
        //计算当前真实月份
        val isCurrMonth = calendar.get(Calendar.YEAR) == displayMonth.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == displayMonth[Calendar.MONTH]
        //背景点
        val dateCircle = dateHolder.vb.cvPoint
        // Holders are recycled, so the dot is hidden first and shown only when a matching entry is
        // found.
        dateCircle.visibility = View.GONE
        // The first entry in pagerAdapter.calendarDates for this day sets the dot colour, and later
        // entries for the same day are ignored.
        for (calendarData in pagerAdapter.calendarDates) {
            val calendarCompare = Calendar.getInstance()
            // Entry times are read into a fresh `Calendar` in the default time zone before the day
            // fields are compared.
            calendarCompare.timeInMillis = calendarData.time
            if ((calendarCompare.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && calendarCompare.get(
                    Calendar.MONTH
                ) == calendar.get(Calendar.MONTH) && calendarCompare.get(Calendar.DAY_OF_MONTH) == calendar.get(
                    Calendar.DAY_OF_MONTH
                ))
            ) {
                dateCircle.setColor(
                    getResColor(dateHolder.itemView.rootView.context, calendarData.color)
                )
                dateCircle.visibility = View.VISIBLE
                break
            }
        }

        var isSelected = false
        for (date in selectedDates) {
            if (date.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && date.get(Calendar.MONTH) == calendar.get(
                    Calendar.MONTH
                ) && date.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
            ) {
                isSelected = true
                break
            }
        }

        //显示当月普通日期
        val isDefaultDay = if (viewMode == CalendarMode.MONTH) isCurrMonth else true
        // The bound day is copied into the holder's own instance, so a later tap reports the day
        // currently shown. That instance is overwritten whenever the holder is rebound.
        dateHolder.calendar.timeInMillis = calendar.timeInMillis
        val context = dateHolder.vb.root.context

        dateHolder.vb.tvDate.text = day.toString()
        // Selection state and text size are reset here because a recycled holder may still carry
        // the previous day's state.
        dateHolder.vb.tvDate.isSelected = false
        dateHolder.vb.tvDate.textSize = 14f

        if (isDefaultDay) {
            when {
                isToday -> {
                    if (isSelected) {
                        dateHolder.vb.tvDate.isSelected = true
                        dateHolder.vb.tvDate.setTextColor(getResColor(context, R.color.calendar_text_color3))
                    } else {
                        // An unselected today is drawn larger and in its own colour, while a
                        // selected today gets the same look as any other selected day.
                        dateHolder.vb.tvDate.textSize = 16f
                        dateHolder.vb.tvDate.setTextColor(getResColor(context, R.color.calendar_text_color2))
                    }
                }
                isSelected -> {
                    dateHolder.vb.tvDate.isSelected = true
                    dateHolder.vb.tvDate.setTextColor(getResColor(context, R.color.calendar_text_color3))
                }
                else -> {
                    dateHolder.vb.tvDate.setTextColor(getResColor(context, R.color.text_color2))
                }
            }
        } else {
            dateHolder.vb.tvDate.setTextColor(getResColor(context, R.color.calendar_text_color1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        DateHolder(
            ItemCalendarDateBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), click
        )

    inner class DateHolder(
        val vb: ItemCalendarDateBinding,
        click: (Calendar) -> Unit
    ) :
        RecyclerView.ViewHolder(vb.root) {

        // One mutable `Calendar` per holder, reused across binds and handed to `click` as is.
        val calendar: Calendar = Calendar.getInstance()

        init {
            vb.root.setOnClickListener {
                click(calendar)
            }
        }
    }
}
