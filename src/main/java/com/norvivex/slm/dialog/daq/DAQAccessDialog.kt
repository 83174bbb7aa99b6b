/*
 * Shows a centred popup with a DAQ device's name, edge type and serial number, all read from an
 * optional DAQQRCodeBean, plus programmatically built Cancel and Confirm buttons. A button press
 * does not call its callback directly: it stores the callback in onDismissAction and dismisses,
 * and onDismiss runs it after the base class has finished closing. The bean fields are written
 * into the layout during onCreate; a null bean leaves the edge-type and serial-number text empty.
 */
package com.norvivex.slm.dialog.daq

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import app.model.enums.EdgeType
import com.norvivex.slm.R
import com.norvivex.slm.bean.DAQQRCodeBean
import com.norvivex.slm.databinding.DialogDaqAccessBinding
import com.norvivex.slm.widget.bottom.DialogFillStyleButton
import com.norvivex.slm.widget.bottom.DialogFrameStyleButton
import com.mitara.base.popup.BaseCenterPopupView

@SuppressLint("ViewConstructor")
class DAQAccessDialog(
    context: Context,
    private val qrCodeBean: DAQQRCodeBean?,
    private val clickCancel: () -> Unit,
    private val clickConfirm: () -> Unit
) : BaseCenterPopupView(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_daq_access

    /**
     * Bound lazily on first access, which happens in onCreate after the base class has inflated
     * the layout behind bindingRootView.
     */
    private val binding: DialogDaqAccessBinding by lazy { DialogDaqAccessBinding.bind(bindingRootView) }

    /**
     * Set by the pressed button just before dismiss(); run once the dialog has closed.
     */
    private var onDismissAction: (() -> Unit)? = null

    override fun onDismiss() {
        super.onDismiss()
        // The callback runs after super.onDismiss and is then cleared, so it fires at most once
        // per button press. A dismissal that no button started leaves it null, and no callback
        // runs.
        onDismissAction?.invoke()
        onDismissAction = null
    }

    override fun onCreate() {
        super.onCreate()
        // Frames are emptied first so that running onCreate again still leaves exactly one
        // button in each.
        binding.flBtnCancel.removeAllViews()
        binding.flBtnConfirm.removeAllViews()

        val cancelBtn = DialogFrameStyleButton(context).apply {
            textSize = 14F
            setText(R.string.button_cancel)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding.flBtnCancel.addView(cancelBtn)
        cancelBtn.setOnClickListener {
            onDismissAction = clickCancel
            dismiss()
        }
        val confirmBtn = DialogFillStyleButton(context).apply {
            textSize = 14F
            setText(R.string.button_confirm)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        binding.flBtnConfirm.addView(confirmBtn)
        confirmBtn.setOnClickListener {
            onDismissAction = clickConfirm
            dismiss()
        }
        // With a null bean, null is passed as the format argument rather than being replaced by a
        // placeholder.
        binding.tvHint.text =
            context.getString(R.string.dialog_daq_access_name, qrCodeBean?.name)
        val edgeType = qrCodeBean?.edgeType
        // Takes the first EdgeType whose type equals the bean's edgeType. An unknown code, or a
        // null one that no entry matches, gives null here.
        val edge = EdgeType.values().find { it.type == edgeType }
        // An unmatched edge type, or one without a text resource, shows an empty string instead of
        // throwing.
        binding.tvEdgeType.text = edge?.text?.let { context.getString(it) } ?: ""
        binding.tvSerialNumber.text = qrCodeBean?.serialNumber

    }
}
