/*
 * Fills one row of the DAQ device list from a DAQBean. Every row gets a DaqDetailsClickListener
 * when its binding is created, and that listener reads the bean back from the root view's tag,
 * which bindItem sets on each bind. The edge type decides whether the SN group shows or the serial
 * group and authorization label show. Raw status, authorization and access codes are matched
 * against their enums to pick display text and colour.
 */
package app.daq.list

import android.view.View
import androidx.core.view.isVisible
import app.ext.toDisplayText
import app.ext.getString
import app.flow.ext.setTextViewColor
import app.model.enums.AccessType
import app.model.enums.DeviceAuthorization
import app.model.enums.DeviceWorkStatus
import app.model.enums.EdgeType
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.DAQBean
import com.norvivex.slm.databinding.ItemDaqManagerBinding
import com.mitara.base.adapter.BindViewHolder

class DaqManagerItemAdapter : BindItemBinder<ItemDaqManagerBinding, DAQBean>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_daq_manager
    }

    override fun createBinding(itemView: View): ItemDaqManagerBinding {
        return ItemDaqManagerBinding.bind(itemView).apply {
            // One listener is made per binding; because it reads the item from root.tag, it never
            // needs rebinding when the row is recycled.
            root.setOnClickListener(DaqDetailsClickListener())
        }
    }

    private val offlineText = DeviceWorkStatus.OFFLINE

    override fun bindItem(binding: ItemDaqManagerBinding, holder: BindViewHolder<DAQBean>, item: DAQBean): Unit = with(binding) {
        // This must be set on every bind, because a recycled row would otherwise keep the previous
        // item's tag, and a click would open that item.
        root.tag = item
        tvName.setText(item.name.toDisplayText())
        tvType.setText(
            EdgeType.values().find { it.type == item.edgeType }?.text?.getString()
                .toDisplayText()
        )
        // An edge type that matches no enum value gives false, so unknown types show the serial
        // group and the authorization label.
        val isS202Type =
            EdgeType.values().find { it.type == item.edgeType } == EdgeType.S202
        gpSn.isVisible = isS202Type
        gpSerial.isVisible = isS202Type.not()
        tvAuthorize.isVisible = isS202Type.not()

        // A status code that matches none of the cases below keeps NON_DATA_COLLECT.
        var status = DeviceWorkStatus.NON_DATA_COLLECT
        when (item.status) {
            DeviceWorkStatus.NON_DATA_COLLECT.status -> status = DeviceWorkStatus.NON_DATA_COLLECT
            DeviceWorkStatus.OFFLINE.status -> status = DeviceWorkStatus.OFFLINE
            DeviceWorkStatus.WARNING.status -> status = DeviceWorkStatus.WARNING
            DeviceWorkStatus.WORK_STATUS_DOWN.status -> status =
                DeviceWorkStatus.WORK_STATUS_DOWN
            DeviceWorkStatus.WORK_STATUS_UP.status -> status = DeviceWorkStatus.WORK_STATUS_UP
            DeviceWorkStatus.WORK_STATUS_STANDBY.status -> status =
                DeviceWorkStatus.WORK_STATUS_STANDBY
            DeviceWorkStatus.ONLINE.status -> status = DeviceWorkStatus.ONLINE
        }

        // Only ONLINE keeps its own text and colour; every other status, such as WARNING or
        // WORK_STATUS_UP, shows the OFFLINE text and colour.
        if (status == DeviceWorkStatus.ONLINE) {
            tvDeviceState.setText(status.text)
            tvDeviceState.setTextViewColor(status.color)
        } else {
            tvDeviceState.setText(offlineText.text)
            tvDeviceState.setTextViewColor(offlineText.color)
        }

        val authStatusVal = item.authStatus
        // An auth state that no enum value matches falls back to UNAUTHORIZED.
        var authStatus = DeviceAuthorization.values().find { it.state == authStatusVal }
        if (authStatus == null) authStatus = DeviceAuthorization.UNAUTHORIZED
        tvAuthorize.setText(authStatus.text)
        tvAuthorize.setTextViewColor(authStatus.color)

        tvSn.setText(item.snCode.toDisplayText())
        tvSerialNumber.setText(item.serialNumber.toDisplayText())
        tvAccessProtocol.setText(
            AccessType.values().find { it.type == item.accessType }?.text?.getString()
                .toDisplayText()
        )
        // Customer names are joined with the ideographic comma, so [A, B] gives "A、B"; a null list
        // reaches toDisplayText as null.
        tvCustomerName.setText(item.customerName?.joinToString("、") { it }.toDisplayText())
    }
}
