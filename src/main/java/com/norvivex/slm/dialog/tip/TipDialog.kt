/*
 * Builds a centred popup with a title, a message and a cancel/confirm pair of buttons. In
 * onCreate, each of the two frame containers gets either the TextView the caller supplied or a
 * default 14sp button: a frame style for cancel and a fill style for confirm. Each button is wired
 * to a TipDialogClickListener that wraps the caller's lambda together with this dialog. The title
 * and message use LinkMovementMethod, so link spans inside the CharSequence respond to taps. The
 * showTitle and showCancel flags hide the title view and the whole cancel container.
 */
package com.norvivex.slm.dialog.tip

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.res.ids.CollectionUtils
import app.tip.click.TipDialogClickListener
import com.norvivex.slm.R
import com.norvivex.slm.databinding.DialogTipBinding
import com.norvivex.slm.widget.bottom.DialogFillStyleButton
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton
import com.mitara.base.popup.BaseCenterPopupView

@SuppressLint("ViewConstructor")
class TipDialog(
    context: Context,
    private val message: CharSequence?,
    private val title: CharSequence?,
    private val showTitle: Boolean,
    private val titleTypeface: Typeface,
    private val cancelView: TextView?,
    private val confirmView: TextView?,
    private val showCancel: Boolean,
    private val cancelText: CharSequence?,
    private val confirmText: CharSequence?,
    private val clickCancel: (View) -> Unit,
    private val clickConfirm: (View) -> Unit
) : BaseCenterPopupView(context) {
    /**
     * Lazy, so the binding is first created when onCreate touches it, and bindingRootView must
     * exist by then.
     */
    private val binding: DialogTipBinding by lazy { DialogTipBinding.bind(bindingRootView) }
    override fun onCreate() {
        // Both containers are cleared first, so each onCreate run leaves exactly one button in
        // each.
        binding.flBtnCancel.removeAllViews()
        binding.flBtnConfirm.removeAllViews()

        // A supplied cancelView is used as-is and cancelText is ignored; only the default button
        // gets the size and text.
        val cancelBtn = this.cancelView ?: DialogFrameStyleButton(context).apply {
            setTextSize(14f)
            text = cancelText
        }
        // The button fills its container. A supplied view must not already have a parent, or
        // addView throws IllegalStateException.
        cancelBtn.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.flBtnCancel.addView(cancelBtn)
        cancelBtn.setOnClickListener(TipDialogClickListener(clickCancel, this))

        // Confirm follows the same rule as cancel: the caller's view wins, otherwise a
        // filled-style button with confirmText is used.
        val confirmBtn = this.confirmView ?: DialogFillStyleButton(context).apply {
            setTextSize(14f)
            text = confirmText
        }
        confirmBtn.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.flBtnConfirm.addView(confirmBtn)
        confirmBtn.setOnClickListener(TipDialogClickListener(clickConfirm, this))

        binding.tvTitle.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.tvTitle.typeface = titleTypeface
        binding.tvTitle.text = title
        binding.tvTitle.movementMethod = LinkMovementMethod.getInstance()

        binding.tvText.text = message
        binding.tvText.movementMethod = LinkMovementMethod.getInstance()

        // A hidden cancel container still holds a button with its listener; only its visibility
        // changes.
        binding.flBtnCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_tip
}
