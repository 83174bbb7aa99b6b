/*
 * A FrameLayout that shows one daily attendance record: a label, the clock time or a not-clocked
 * hint, the address, an out-of-scope marker, an update action and a location photo slot. The label
 * comes from the adv_label styleable attribute at construction. Callers set the other fields
 * through properties whose setters toggle the child views. Tapping the photo either calls the
 * add-photo callback or opens the viewer, depending on locationPhotoUrl and canAddPhoto.
 */
package com.norvivex.slm.view.attendance.daily

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ext.formatTime as dateTime
import app.ext.loadImage
import app.ext.showImageViewer
import app.model.enums.DateTimePattern
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewAttendanceDailyBinding

class AttendanceDailyView @JvmOverloads constructor(
        context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attr, defStyleAttr) {

    val binding: ViewAttendanceDailyBinding

    /**
     * The no-op defaults mean taps made before a callback is registered do nothing.
     */
    private var addPhotoCallback = {}
    private var updateClockInCall = {}
    /**
     * This has no setter, so changing it does not reload the image. Assign it before canAddPhoto,
     * whose setter reads it.
     */
    var locationPhotoUrl: String? = null

    //标签
    var label: String? = ""
        set(value) {
            field = value

            binding.tvLabel.text = value
        }

    //定位范围
    var scopeIn = false
        set(value) {
            field = value

            // The marker is shown only when outside the location scope.
            binding.fflAttendanceScope.visibility = if (value) View.GONE else View.VISIBLE
        }

    //显示地址
    var address: String? = null
        set(value) {
            field = value

            // An empty string hides the view but still sets its text. A null hides it and leaves
            // the old text.
            binding.tvLocationInfo.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (value != null) {
                binding.tvLocationInfo.text = value
            }

        }

    //打卡时间
    var time: Long? = null
        set(value) {
            field = value

            // A null time swaps the time for the not-clocked hint.
            binding.tvTime.visibility = if (field != null) View.VISIBLE else View.GONE
            if (value != null) {
                binding.tvTime.text = dateTime(value, DateTimePattern.HM)
            }
            binding.tvNotClockInHint.visibility = if (field != null) View.GONE else View.VISIBLE
        }

    //可修改打卡
    var canUpdate = false
        set(value) {
            field = value

            binding.tvUpdateClockIn.visibility = if (field) View.VISIBLE else View.GONE
        }

    //定位图片（可添加）
    var canAddPhoto = true
        set(value) {
            field = value

            // Any assignment, including false, makes the divider and photo visible. Until then the
            // layout's own visibility applies.
            binding.vDivider.visibility = View.VISIBLE
            binding.ivLocationPhoto.visibility = View.VISIBLE

            if (value) {
                binding.ivLocationPhoto.setImageResource(R.drawable.icon_take_photo)
            } else {
                // This loads whatever locationPhotoUrl holds at this moment.
                binding.ivLocationPhoto.loadImage(locationPhotoUrl, R.drawable.icon_default_placeholder, R.drawable.icon_default_placeholder)
            }
        }

    init {

        val view = LayoutInflater.from(context).inflate(R.layout.view_attendance_daily, this, false)
        addView(view)

        binding = ViewAttendanceDailyBinding.bind(view)

        val typedArray =
                context.obtainStyledAttributes(attr, R.styleable.AttendanceDailyView, defStyleAttr, 0)
        // getString gives null when the attribute is absent, and the setter pushes that value to
        // the view.
        label = typedArray.getString(R.styleable.AttendanceDailyView_adv_label)
        typedArray.recycle()

        binding.ivLocationPhoto.setOnClickListener {
            // A URL opens the viewer whatever canAddPhoto is. With no URL and no permission to
            // add, nothing happens.
            when {
                locationPhotoUrl == null && canAddPhoto -> addPhotoCallback.invoke()
                locationPhotoUrl != null -> binding.ivLocationPhoto.showImageViewer(locationPhotoUrl)
            }
        }

        binding.tvUpdateClockIn.setOnClickListener {
            // The flag is checked at tap time, even though the view is hidden whenever canUpdate
            // is false.
            if (canUpdate) updateClockInCall.invoke()
        }
    }

    fun setAddPhotoCallback(add: () -> Unit) {
        addPhotoCallback = add
    }

    fun setUpdateClockInCall(update: () -> Unit) {
        updateClockInCall = update
    }
}
