/*
 * Pairs a start-time and an end-time selector, each opening a date-time picker when clicked, with
 * values kept as epoch milliseconds and 0 meaning unset. Assigning either value reformats its
 * label in the current timeMode and clears the opposite value if the two would be out of order, so
 * the pair never holds a start later than its end. Picker bounds come from startTimeRange and
 * endTimeRange when set, otherwise from a window of three years around construction time. The
 * picker listeners receive this view. The editable flag and the selected text together decide each
 * selector's style.
 */
package com.norvivex.slm.view.datetime

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ext.formatTime as formatDateTime
import app.ext.showDateTimePicker
import app.model.enums.DateTimePattern
import app.ktx.core.view.setThrottledClickListener
import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.LimitTimeRange
import com.norvivex.slm.databinding.ViewLcSearchChoiceTimeBinding
import com.norvivex.slm.widget.select.DialogStateSelectView
import java.util.Calendar
import ui.datetime.EndTimeChangeListener
import ui.datetime.StartTimeChangeListener

open class DialogChoiceTimeView : FrameLayout {

    val viewBinding: ViewLcSearchChoiceTimeBinding

    /**
     * Zero clears the label instead of formatting it. A nonzero start later than a nonzero end
     * resets end; for example, start 10 with end 5 sets end to 0, and that nested setter leaves
     * start alone because end is then zero.
     */
    var startTime = 0L
        set(value) {
            field = value
            viewBinding.selectStartTime.text = if (value == 0L) null else formatDateTime(value, timeMode)
            if (endTime != 0L && startTime > endTime) endTime = 0L
        }

    var endTime = 0L
        set(value) {
            field = value
            viewBinding.selectEndTime.text = if (value == 0L) null else formatDateTime(value, timeMode)
            // When both are set and out of order, it is start that is cleared here, so the side
            // assigned most recently keeps its value.
            if (startTime != 0L && endTime != 0L && startTime > endTime) startTime = 0L
        }

    var title: String? = null
        set(value) {
            field = value
            viewBinding.tvTitle.text = value
        }

    var startTimeRange: LimitTimeRange? = null
    var endTimeRange: LimitTimeRange? = null

    /**
     * Restyles both selectors at once, since their style depends on this flag as well as on
     * whether they show text.
     */
    var editable: Boolean = true
        set(value) {
            field = value
            viewBinding.selectStartTime.update()
            viewBinding.selectEndTime.update()
        }

    var timeMode: DateTimePattern = DateTimePattern.YMDHM
        set(value) {
            field = value
            // Self-assignment reruns both setters so the labels are reformatted in the new
            // pattern. The values do not change, so no ordering reset is triggered.
            startTime = startTime
            endTime = endTime
        }

    // Applies the style matching the editable state and whether a value has been chosen
    fun DialogStateSelectView.update() {
        if (editable)
            if (text.isNullOrEmpty()) applyEnableStyle() else applyFinishStyle()
        else
            applyDisabledStyle()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val root = LayoutInflater.from(context).inflate(R.layout.view_lc_search_choice_time, this, false)
        addView(root)
        viewBinding = ViewLcSearchChoiceTimeBinding.bind(root)
        // Captured once, so an unset value opens the picker at the time the view was built, not at
        // click time.
        val curTime = Calendar.getInstance().timeInMillis
        val startCalendarStart = Calendar.getInstance()
        val startCalendarEnd = Calendar.getInstance()
        // These fallback bounds apply when the matching range is null or leaves a bound null. Each
        // bound falls back on its own.
        startCalendarStart.add(Calendar.YEAR, -3)
        startCalendarEnd.add(Calendar.YEAR, +3)
        val endCalendarStart = Calendar.getInstance()
        val endCalendarEnd = Calendar.getInstance()
        endCalendarStart.add(Calendar.YEAR, -3)
        endCalendarEnd.add(Calendar.YEAR, +3)

        viewBinding.selectStartTime.setThrottledClickListener {
            val startTimeLimit = startTimeRange?.start ?: startCalendarStart.timeInMillis
            val endTimeLimit = startTimeRange?.end ?: startCalendarEnd.timeInMillis
            // An unset startTime opens at curTime. The listener is handed this view.
            showDateTimePicker(
                context, mode = timeMode, normalDefaultTimeMillis = if (startTime == 0L) curTime else startTime,
                limitStartTimeMillis = startTimeLimit, limitEndTimeMillis = endTimeLimit,
                listener = StartTimeChangeListener(this)
            )
        }

        viewBinding.selectEndTime.setThrottledClickListener {
            // The end picker is bounded only by endTimeRange or its fallback, not by the chosen
            // start. An earlier end later assigned to endTime makes that setter clear start.
            val startTimeLimit = endTimeRange?.start ?: endCalendarStart.timeInMillis
            val endTimeLimit = endTimeRange?.end ?: endCalendarEnd.timeInMillis
            showDateTimePicker(
                context, mode = timeMode, normalDefaultTimeMillis = if (endTime == 0L) curTime else endTime,
                limitStartTimeMillis = startTimeLimit, limitEndTimeMillis = endTimeLimit,
                listener = EndTimeChangeListener(this)
            )
        }
    }
}
