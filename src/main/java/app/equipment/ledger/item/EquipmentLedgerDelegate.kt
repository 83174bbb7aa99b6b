/*
 * Binds one equipment record into a row of the ledger list. Each status field in the record is
 * matched against the status values of its enum, and the matched entry supplies the string and
 * colour resources shown. Clicks go through listener objects that either call the delegate's
 * callbacks or open the monitor screen.
 */
package app.equipment.ledger.item

import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.adapter.BindItemBinder
import app.ext.colorOf
import app.ext.loadImage
import app.ext.toDisplayText as orDash
import app.ext.stringOf
import app.model.enums.DeviceWorkStatus
import app.model.enums.SaleState
import app.model.enums.WarrantyState
import com.norvivex.slm.R
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.databinding.ItemEquipmentLedgerBinding
import com.mitara.base.adapter.BindViewHolder

/**
 * deleteMode is fixed for the delegate's lifetime, so every row it binds shows the same variant.
 * Both callbacks default to no-ops.
 */
class EquipmentLedgerDelegate(
    val deleteMode: Boolean = false,
    val delete: (EquipmentBean) -> Unit = DefaultDeleteHandler,
    val click: (EquipmentBean) -> Unit = DefaultClickHandler
) : BindItemBinder<ItemEquipmentLedgerBinding, EquipmentBean>() {
    override fun getLayoutRes() = R.layout.item_equipment_ledger

    override fun createBinding(itemView: View): ItemEquipmentLedgerBinding =
        ItemEquipmentLedgerBinding.bind(itemView)

    override fun bindItem(
        binding: ItemEquipmentLedgerBinding, holder: BindViewHolder<EquipmentBean>, item: EquipmentBean
    ): Unit = with(binding) {
        val data = item
        tvEquipmentName.text = stringOf(R.string.item_equipment_name) + "：" + data.name
        tvEquipmentCode.text = data.code.orDash()
        tvEquipmentModel.text = data.device_model_name.orDash()
        tvEquipmentCustomerName.text = data.customer_name.orDash()

        val picUrl = data.image_url
        ivEquipmentIcon.loadImage(picUrl, R.drawable.icon_default_placeholder, R.drawable.icon_default_placeholder)

        // 工作状态
        val workStatus = when (data.device_status) {
            // A code matching none of these status values falls back to NON_DATA_COLLECT, the same
            // result its own code gives.
            DeviceWorkStatus.NON_DATA_COLLECT.status -> DeviceWorkStatus.NON_DATA_COLLECT
            DeviceWorkStatus.OFFLINE.status -> DeviceWorkStatus.OFFLINE
            DeviceWorkStatus.WARNING.status -> DeviceWorkStatus.WARNING
            DeviceWorkStatus.WORK_STATUS_DOWN.status -> DeviceWorkStatus.WORK_STATUS_DOWN
            DeviceWorkStatus.WORK_STATUS_UP.status -> DeviceWorkStatus.WORK_STATUS_UP
            DeviceWorkStatus.WORK_STATUS_STANDBY.status -> DeviceWorkStatus.WORK_STATUS_STANDBY
            DeviceWorkStatus.ONLINE.status -> DeviceWorkStatus.ONLINE
            else -> DeviceWorkStatus.NON_DATA_COLLECT
        }

        // Colour and text both come from the one matched status, so they always agree.
        tvEquipmentOnline.setTextColor(colorOf(root.context, workStatus.color))
        tvEquipmentOnline.text = root.context.getString(workStatus.text)

        // 销售状态
        tvEquipmentInventory.text = root.context.getString(
            when (data.sale_status) {
                // Any sale code other than LEASE or SOLD, including an unknown one, is shown as
                // STOCK.
                SaleState.LEASE.status -> SaleState.LEASE.text
                SaleState.SOLD.status -> SaleState.SOLD.text
                else -> SaleState.STOCK.text
            }
        )

        tvEquipmentQualityState.text = root.context.getString(
            when (data.warranty_status) {
                // Warranty codes other than IN and OUT are shown with the UNKNOW text.
                WarrantyState.IN.status -> WarrantyState.IN.text
                WarrantyState.OUT.status -> WarrantyState.OUT.text
                else -> WarrantyState.UNKNOW.text
            }
        )

        // 仅已售设备显示保修状态
        tvEquipmentQualityState.isVisible = when (data.sale_status) {
            // The sale code is mapped again as in the label above and compared with SOLD. The
            // warranty line is shown only for sold devices, so a lease record hides it.
            SaleState.LEASE.status -> SaleState.LEASE
            SaleState.SOLD.status -> SaleState.SOLD
            else -> SaleState.STOCK
        } == SaleState.SOLD

        // 点击事件
        root.setOnClickListener(BeanClickListener(this@EquipmentLedgerDelegate, data))
        // Listeners are replaced on every bind, so a recycled row view reports the item it now
        // shows, not one bound earlier.
        ivDelete.setOnClickListener(DeleteClickListener(this@EquipmentLedgerDelegate, data))
        btnMonitor.setOnClickListener(MonitorClickListener(data))
        // In delete mode only the delete icon shows. Otherwise the monitor group and the online
        // label show and the icon is hidden.
        ivDelete.isVisible = deleteMode
        gpMonitor.isVisible = !deleteMode
        tvEquipmentOnline.isVisible = !deleteMode
    }
}
