/*
 * Shows a bottom popup around a time picker and sets it up in onCreate from the constructor
 * values: the allowed range, the starting time, the title, the wheel unit labels and the time
 * mode. When the picker reports a selection, the popup builds a TimeSelectedRunnable from itself
 * and the chosen millis, dismisses, and then runs it. A cancel from the picker only dismisses.
 */
package com.norvivex.slm.dialog.time

import android.content.Context
import app.model.enums.DateTimePattern
import app.ui.time.OnTimeSelectedListener
import app.ui.time.TimeSelectedRunnable
import com.norvivex.slm.R
import com.norvivex.slm.databinding.DialogTimePickerBinding
import com.mitara.base.popup.BaseBottomPopupView

class TimePickerDialog(
    context: Context,
    val title: String,
    private val timeMode: DateTimePattern,
    private val labelsEnabled: Boolean,
    private val selectedTime: Long,
    private val minTime: Long,
    private val maxTime: Long,
    val timeSelectedListener: (Long) -> Unit
) : BaseBottomPopupView(context) {
    /**
     * Null until onCreate binds the inflated root, so reading it before the popup is created gives
     * null.
     */
    var vb: DialogTimePickerBinding? = null

    override fun onCreate() {
        super.onCreate()
        vb = DialogTimePickerBinding.bind(bindingRootView)
        vb?.let { binding ->
            // Restrict the selectable range, then re-apply the picker's current time
            binding.timepicker.minTime.timeInMillis = minTime
            binding.timepicker.maxTime.timeInMillis = maxTime
            // Both setTime calls come after the new bounds are assigned, so each one is applied
            // against the restricted range.
            binding.timepicker.setTime(binding.timepicker.currentTime)
            // Applied last, so the caller's selectedTime replaces the re-applied current time as
            // the shown value.
            binding.timepicker.setTime(selectedTime)
            binding.timepicker.setTitle(title)

            val picker = binding.timepicker
            // With labels off, each wheel is still given an empty label explicitly instead of
            // keeping whatever label it already had.
            if (labelsEnabled) {
                picker.binding.wheelYear.setLabel(picker.context.getString(R.string.year))
                picker.binding.wheelMonth.setLabel(picker.context.getString(R.string.month))
                picker.binding.wheelDay.setLabel(picker.context.getString(R.string.day))
                picker.binding.wheelHour.setLabel(picker.context.getString(R.string.hour))
                picker.binding.wheelMinute.setLabel(picker.context.getString(R.string.minute))
            } else {
                picker.binding.wheelYear.setLabel("")
                picker.binding.wheelMonth.setLabel("")
                picker.binding.wheelDay.setLabel("")
                picker.binding.wheelHour.setLabel("")
                picker.binding.wheelMinute.setLabel("")
            }

            binding.timepicker.setTimeMode(timeMode)
            binding.timepicker.setOnTimeSelectedListener(object : OnTimeSelectedListener {
                override fun onTimeSelected(millis: Long) {
                    // The runnable is built before dismiss() and run right after it, so the
                    // selection is passed on once the popup has been told to close.
                    val r = TimeSelectedRunnable(this@TimePickerDialog, millis)
                    dismiss()
                    r.run()
                }

                override fun cancel() {
                    dismiss()
                }
            })
        }
    }

    /**
     * DialogTimePickerBinding.bind in onCreate expects the views of this layout under
     * bindingRootView.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_time_picker
}
