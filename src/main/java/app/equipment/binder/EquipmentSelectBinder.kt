/*
 * Fills one selectable equipment row: the base binder inflates the layout from getLayoutRes, wraps
 * it through createBinding, then calls bindItem per item. bindItem writes the selection mark,
 * labels and image, and maps the item's status, sale and warranty codes to enum entries that
 * supply string and colour resources. It attaches a new click listener on every bind.
 */
package app.equipment.binder

import app.ext.getColorCompat
import app.ext.getStringRes
import app.ext.loadImage
import app.model.enums.DeviceWorkStatus
import app.model.enums.SaleState
import app.model.enums.WarrantyState
import app.ui.binding.adapter.BindItemBinder
import android.view.View
import androidx.viewbinding.ViewBinding
import com.norvivex.slm.R
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.databinding.ItemEquipmentSelectBinding
import com.mitara.base.adapter.BindViewHolder

/**
 * click is a public property, and each row's listener is given this binder along with the holder
 * and item.
 */
class EquipmentSelectBinder(val click: (Int, EquipmentBean) -> Unit) :
    BindItemBinder<ItemEquipmentSelectBinding, EquipmentBean>() {

    /**
     * Must be the layout whose generated binding is ItemEquipmentSelectBinding, since
     * createBinding binds the view inflated from it.
     */
    override fun getLayoutRes(): Int = R.layout.item_equipment_select

    override fun createBinding(itemView: View): ItemEquipmentSelectBinding {
        return ItemEquipmentSelectBinding.bind(itemView)
    }

    override fun bindItem(
        binding: ItemEquipmentSelectBinding, holder: BindViewHolder<EquipmentBean>, item: EquipmentBean
    ) {
        val data = item
        binding.apply {
            // The check mark follows the item's select flag on every bind, so a recycled row never
            // keeps the previous item's selection.
            ivSelected.isSelected = data.select
            /// 设备名称
            tvEquipmentName.text = getStringRes(R.string.item_equipment_name) + "：" + data.name
            /// 设备编号
            tvEquipmentCode.text = data.code.orEmpty()
            //  设备型号
            tvEquipmentModel.text = data.device_model_name.orEmpty()
            // 所属客户名称
            tvEquipmentCustomerName.text = data.customer_name.orEmpty()


            ivEquipmentIcon.loadImage(data.image_url)


            // 设备状态
            tvEquipmentOnline.apply {
                // The status label is hidden, yet its colour and text are still filled below, so
                // showing it only needs this visibility changed.
                visibility = View.GONE
                // Maps device_status to a DeviceWorkStatus entry and uses its colour resource. A
                // code matching none of the seven entries falls back to NON_DATA_COLLECT; for
                // example, a status equal to OFFLINE.status picks OFFLINE's colour.
                setTextColor(
                    binding.root.context.getColorCompat(
                        when (data.device_status) {
                            DeviceWorkStatus.NON_DATA_COLLECT.status -> {
                                DeviceWorkStatus.NON_DATA_COLLECT
                            }

                            DeviceWorkStatus.OFFLINE.status -> {
                                DeviceWorkStatus.OFFLINE
                            }

                            DeviceWorkStatus.WARNING.status -> {
                                DeviceWorkStatus.WARNING
                            }

                            DeviceWorkStatus.WORK_STATUS_DOWN.status -> {
                                DeviceWorkStatus.WORK_STATUS_DOWN
                            }

                            DeviceWorkStatus.WORK_STATUS_UP.status -> {
                                DeviceWorkStatus.WORK_STATUS_UP
                            }

                            DeviceWorkStatus.WORK_STATUS_STANDBY.status -> {
                                DeviceWorkStatus.WORK_STATUS_STANDBY
                            }

                            DeviceWorkStatus.ONLINE.status -> {
                                DeviceWorkStatus.ONLINE
                            }

                            else -> {
                                DeviceWorkStatus.NON_DATA_COLLECT
                            }
                        }.color
                    )
                )

                // Repeats the same mapping for the string resource, so a new status has to be
                // added to both when expressions to keep colour and text in step.
                text = binding.root.context.getString(
                    when (data.device_status) {
                        DeviceWorkStatus.NON_DATA_COLLECT.status -> {
                            DeviceWorkStatus.NON_DATA_COLLECT
                        }

                        DeviceWorkStatus.OFFLINE.status -> {
                            DeviceWorkStatus.OFFLINE
                        }

                        DeviceWorkStatus.WARNING.status -> {
                            DeviceWorkStatus.WARNING
                        }

                        DeviceWorkStatus.WORK_STATUS_DOWN.status -> {
                            DeviceWorkStatus.WORK_STATUS_DOWN
                        }

                        DeviceWorkStatus.WORK_STATUS_UP.status -> {
                            DeviceWorkStatus.WORK_STATUS_UP
                        }

                        DeviceWorkStatus.WORK_STATUS_STANDBY.status -> {
                            DeviceWorkStatus.WORK_STATUS_STANDBY
                        }

                        DeviceWorkStatus.ONLINE.status -> {
                            DeviceWorkStatus.ONLINE
                        }

                        else -> {
                            DeviceWorkStatus.NON_DATA_COLLECT
                        }
                    }.text
                )
            }
            // An unrecognised sale code counts as STOCK, which also hides the warranty label
            // below.
            val saleState = when (data.sale_status) {
                SaleState.STOCK.status -> SaleState.STOCK
                SaleState.SOLD.status -> SaleState.SOLD
                SaleState.LEASE.status -> SaleState.LEASE
                else -> {
                    SaleState.STOCK
                }
            }
            // 质保状态
            val warrantyState = when (data.warranty_status) {
                WarrantyState.OUT.status -> {
                    WarrantyState.OUT
                }

                WarrantyState.IN.status -> {
                    WarrantyState.IN
                }

                else -> {
                    WarrantyState.UNKNOW
                }
            }

            // Both texts come from the enums' string resources and are set even when the warranty
            // label ends up hidden.
            tvEquipmentInventory.text = this.root.context.getString(saleState.text)
            tvEquipmentQualityState.text = this.root.context.getString(warrantyState.text)

            tvEquipmentQualityState.apply {
                // Warranty state shows only for sold equipment; a leased item (LEASE) keeps it
                // GONE.
                visibility = if (saleState == SaleState.SOLD) View.VISIBLE else View.GONE
            }


            // A new listener is built on each bind, so it carries this holder and item rather than
            // those of an earlier row bound to the recycled view.
            binding.root.setOnClickListener(EquipmentClickListener(this@EquipmentSelectBinder,holder,data))
        }


    }


}
