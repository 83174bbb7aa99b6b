/*
 * A card view that inflates its layout into itself and opens the attendance screen when its image
 * is tapped; the click handler is a nested listener class that keeps no state of its own.
 */
package com.norvivex.slm.ui.workbench.view

import app.res.ids.CollectionUtils.ViewUtils
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.norvivex.slm.databinding.ViewWorkbenchAttendanceCardBinding
import com.norvivex.slm.ui.attendance.AttendanceActivity

class WorkbenchAttendanceCardView : FrameLayout {

    val binding: ViewWorkbenchAttendanceCardBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Passing this view as parent with attachToRoot true makes the inflated layout a child of
        // this FrameLayout.
        binding =
            ViewWorkbenchAttendanceCardBinding.inflate(LayoutInflater.from(context), this, true)
        // The image is the card's background, so a tap anywhere on the card reaches it.
        binding.imageView.setOnClickListener(AttendanceCardClickListener())
    }

    class AttendanceCardClickListener : OnClickListener {
        override fun onClick(v: View?) {
            // Both the clicked view and its context are force-unwrapped, and the activity is
            // started from that view's own context.
            ViewUtils.startActivity(v!!.context!!, AttendanceActivity::class)
        }
    }
}
