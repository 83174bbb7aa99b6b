/*
 * A custom FrameLayout that shows a clock-in button in one of two modes: enabled, with the clock
 * icon, current time, location-scope indicator and reset-location action, or disabled, with an
 * "unable" title and a disabled hint. The clockEnabled and scopeIn setters call into each other.
 * Enabling re-applies the stored scopeIn so the icons and hint match it, while setting scopeIn
 * during the disabled mode re-applies the disabled state instead. Callers register the click
 * handlers and push the displayed time in from outside.
 */
package com.norvivex.slm.view.attendance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ext.colorOf as color
import app.ext.formatTime as dateTime
import app.model.enums.DateTimePattern
import app.ktx.core.view.onClick
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewAttendanceClockInBinding

class AttendanceClockInView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context,attrs, defStyleAttr) {

    private val binding: ViewAttendanceClockInBinding

    init {
        // The layout is inflated without attaching, then added by hand, and the binding is made
        // from that child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_attendance_clock_in, this, false)
        addView(view)

        binding = ViewAttendanceClockInBinding.bind(view)
    }

    /**
     * 顶部标题
     */
    var title = ""
        set(value) {
            field = value

            binding.tvClockTitle.text = value
        }

    /**
     * 底部打卡状态提示
     */
    var clockDisEnabledText: String = context.getString(R.string.view_attendance_clock_in_unable_hint)
        set(value) {
            field = value

            // While enabled, the hint shows scope text, so the stored value only reaches the
            // screen here or when clockEnabled next turns false.
            if (!clockEnabled) binding.tvClockScopeHint.text = value
        }

    /**
     * 设置是否可以进行打卡
     */
    var clockEnabled = true
        set(value) {
            field = value

            binding.ivClockIn.visibility = if (value) View.VISIBLE else View.GONE
            binding.cvUnableClockIn.visibility = if (!value) View.VISIBLE else View.GONE
            binding.tvClockTime.visibility = if (value) View.VISIBLE else View.GONE
            binding.resetLocal.visibility = if (value) View.VISIBLE else View.GONE
            binding.ivClockScope.visibility = if (!value) View.GONE else View.VISIBLE

            if (value) {
                binding.tvClockTitle.text = title

                // This self-assignment reruns the scopeIn setter to refresh the icons and hint.
                // The field is already true, so that setter takes its enabled path and does not
                // come back here.
                scopeIn = scopeIn

                binding.tvClockScopeHint.setTextColor(context.color(R.color.text_color2))
            } else {
                binding.resetLocal.visibility = View.GONE

                binding.tvClockTitle.setText(R.string.view_attendance_clock_in_unable)
                binding.tvClockScopeHint.text = clockDisEnabledText

                binding.tvClockScopeHint.setTextColor(context.color(R.color.attendance_clock_in_unable))
            }
        }

    /**
     * 设置是否在地点范围内的提示
     */
    var scopeIn = false
        set(value) {
            field = value

            // When disabled, reassigning false restores the unable title and hint that other code
            // may have overwritten. The new scopeIn is still stored for when clocking is enabled
            // again.
            if (!clockEnabled) {
                clockEnabled = false
                return
            }

            // The reset-location action is offered only when outside the scope.
            binding.resetLocal.visibility = if (value) View.GONE else View.VISIBLE
            binding.ivClockScope.visibility = View.VISIBLE
            if (value) {
                binding.ivClockScope.setImageResource(R.drawable.icon_checkbox_pre)
                binding.ivClockIn.setImageResource(R.drawable.icon_in_attendance)
                binding.tvClockScopeHint.setText(R.string.view_attendance_scope_in)
            } else {
                binding.ivClockScope.setImageResource(R.drawable.icon_information)
                binding.ivClockIn.setImageResource(R.drawable.icon_out_attendance)
                binding.tvClockScopeHint.setText(R.string.view_attendance_scope_out)
            }
        }

    fun setClickCall(block: () -> Unit) {
        binding.flClockIn.onClick {
            // The check runs at tap time, so taps made while disabled are dropped even if the
            // handler was registered earlier.
            if (clockEnabled) block()
        }
    }

    fun setResetLocalCall(block: () -> Unit) {
        binding.resetLocal.onClick{
            block()
        }
    }

    fun setTime(time: Long) {
        // The text is set only here, so the shown time changes only when setTime is called again.
        binding.tvClockTime.text = dateTime(time, DateTimePattern.HMS)
    }
}
