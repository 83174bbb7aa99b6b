/*
 * Shows a centered popup for a work-order clock-in with a message, a title and a subtitle line,
 * plus cancel and confirm buttons. The caller either passes ready-made TextViews as buttons or
 * passes labels for default styled buttons. onCreate empties both button containers, adds one
 * button to each, stretched to fill it, and wires each button to run its callback and then
 * dismiss. Title and message accept clickable link spans.
 */
package com.norvivex.slm.dialog.attendance

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import com.norvivex.slm.R
import com.norvivex.slm.databinding.DialogWorkOrderClockInBinding
import com.norvivex.slm.widget.bottom.DialogFillStyleButton
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton
import com.mitara.base.popup.BaseCenterPopupView

@SuppressLint("ViewConstructor")
class WorkOrderClockInDialog(
    context: Context,
    val message: CharSequence?,
    val title: CharSequence?,
    val subtitle: CharSequence?,
    val titleVisible: Boolean,
    val titleTypeface: Typeface,
    val cancelView: TextView?,
    val confirmView: TextView?,
    val cancelText: CharSequence?,
    val confirmText: CharSequence?,
    val clickCancel: (View) -> Unit,
    val clickConfirm: (View) -> Unit,
) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.dialog_work_order_clock_in

    private val binding by lazy {
        DialogWorkOrderClockInBinding.bind(bindingRootView)
    }

    override fun onCreate() {
        // Emptying the containers leaves each holding only the button added below.
        binding.flBtnCancel.removeAllViews()
        binding.flBtnConfirm.removeAllViews()
        // Use the supplied button, or fall back to a default styled one
        val cancelButton = cancelView ?: DialogFrameStyleButton(context).apply {
            textSize = 14f
            text = cancelText
        }
        cancelButton.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.flBtnCancel.addView(cancelButton)
        // The callback runs before dismiss, and this listener replaces any click listener on a
        // supplied view.
        cancelButton.setOnClickListener {
            clickCancel(it)
            dismiss()
        }
        val confirmButton = confirmView ?: DialogFillStyleButton(context).apply {
            textSize = 14f
            text = confirmText
        }
        confirmButton.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.flBtnConfirm.addView(confirmButton)
        confirmButton.setOnClickListener {
            clickConfirm(it)
            dismiss()
        }

        // A hidden title still receives its typeface and text.
        binding.tvTitle.isVisible = titleVisible
        binding.tvTitle.typeface = titleTypeface
        binding.tvTitle.text = title
        // Lets ClickableSpan links in a spanned title respond to taps.
        binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()

        binding.tvText.text = message
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()

        binding.hint.text = subtitle
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
