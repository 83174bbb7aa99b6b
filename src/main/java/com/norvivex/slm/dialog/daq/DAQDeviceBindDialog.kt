/*
 * Shows a centred confirmation popup for binding a device, filling name, code, model, customer,
 * image and sale/warranty labels from an optional DeviceInfoBean. The binding is created in
 * onCreate, so nothing may touch vb earlier. Cancel and Confirm store their callback in
 * onDismissAction and dismiss, and onDismiss runs it once after closing. The close icon dismisses
 * without storing any callback.
 */
package com.norvivex.slm.dialog.daq

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import app.ext.loadImage
import app.ext.toDisplayText as orPlaceholder
import app.ext.getStringRes
import app.model.enums.SaleState
import app.model.enums.WarrantyState
import com.norvivex.slm.R
import com.norvivex.slm.bean.DeviceInfoBean
import com.norvivex.slm.databinding.DialogDaqDeviceBindBinding
import com.mitara.base.popup.BaseCenterPopupView

@SuppressLint("ViewConstructor")
class DAQDeviceBindDialog(
    context: Context,
    val device: DeviceInfoBean?,
    val cancel: () -> Unit,
    private val confirm: () -> Unit
) : BaseCenterPopupView(context) {

    private lateinit var vb: DialogDaqDeviceBindBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_daq_device_bind

    /**
     * Set by the pressed button just before dismiss(); run once the dialog has closed.
     */
    private var onDismissAction: (() -> Unit)? = null

    override fun onDismiss() {
        super.onDismiss()
        // Invoked after super.onDismiss and then cleared, so one button press yields at most one
        // callback.
        onDismissAction?.invoke()
        onDismissAction = null
    }

    override fun onCreate() {
        super.onCreate()
        // Bound here, not at construction; vb is lateinit, so reading it before onCreate throws.
        vb = DialogDaqDeviceBindBinding.bind(bindingRootView)
        vb.tvDeviceName.text =
            "${getStringRes(R.string.item_equipment_name)}\uff1a${device?.name.orPlaceholder()}"
        vb.tvDeviceCode.text = device?.code.orPlaceholder()
        vb.tvDeviceModel.text = device?.deviceModelName.orPlaceholder()

        // Unlike the other text fields, a null device or customerName skips orPlaceholder entirely
        // and sets the text to null.
        vb.tvDeviceLineName.text =
            device?.customerName?.let { it.orPlaceholder() }

        // The same default drawable is passed for both fallback arguments, so a null URL shows
        // that default image.
        vb.imageView4.loadImage(
            device?.imageUrl,
            R.drawable.icon_default_placeholder,
            R.drawable.icon_default_placeholder
        )
        // Leaves onDismissAction null, so closing this way calls neither cancel nor confirm.
        vb.ivClose.setOnClickListener { dismiss() }

        // Maps raw status codes to enum values; a null device or an unlisted code misses the map
        // and falls back below.
        val salesStateMap = mapOf(
            SaleState.STOCK.status to SaleState.STOCK,
            SaleState.LEASE.status to SaleState.LEASE,
            SaleState.SOLD.status to SaleState.SOLD,
        )
        val warrantyStateMap = mapOf(
            WarrantyState.IN.status to WarrantyState.IN,
            WarrantyState.OUT.status to WarrantyState.OUT,
        )
        // For example, a saleStatus matching none of the three statuses is shown as STOCK, which
        // also hides the warranty label.
        val salesState = salesStateMap[device?.saleStatus] ?: SaleState.STOCK
        // A missing or unlisted warranty status shows UNKNOW, which has no entry in the map and so
        // is reached only through this fallback.
        val warrantyState = warrantyStateMap[device?.warrantyStatus] ?: WarrantyState.UNKNOW

        vb.fillLabelSalesState.setText(context.getString(salesState.text))
        vb.fillLabelWarrantyState.setText(context.getString(warrantyState.text))
        // Warranty state is only shown for sold devices
        vb.fillLabelWarrantyState.visibility =
            if (salesState == SaleState.SOLD) View.VISIBLE else View.GONE


        vb.btnCancel.setOnClickListener {
            onDismissAction = cancel
            dismiss()
        }
        vb.btnConfirm.setOnClickListener {
            onDismissAction = confirm
            dismiss()
        }

    }


}
