/*
 * Shows a filter dialog for the DAQ list and hands the chosen filters back as one map. loadItems
 * builds the six filter fields. onPresetClick gathers each field's submitted values into a map and
 * turns the customer list into a single id. It then closes the dialog and passes the map to the
 * callback set through setOnCallback.
 */
package com.norvivex.slm.dialog.daq

import app.ext.getStringRes
import app.res.ids.CollectionUtils
import app.model.enums.AccessType
import app.model.enums.DeviceAuthorization
import app.model.enums.DeviceWorkStatus
import app.model.enums.EdgeType
import app.model.enums.IotType
import android.content.Context
import android.view.View
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.hardCode.search.BaseSearchHardCodeBean
import com.norvivex.slm.bean.hardCode.search.HCSearchCustomerBean
import com.norvivex.slm.bean.hardCode.search.HCSearchPullSingleChoiceBean
import com.norvivex.slm.dialog.search.HardCodeAdvancedSearchDialog
import com.mitara.lowcode.bean.LowCodeBean
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * DAQ 列表筛选弹窗
 */
class DAQManagerFilterDialog(context: Context) : HardCodeAdvancedSearchDialog(context) {


    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField var choiceCallback: (choice: Map<String, Any?>) -> Unit = {}

    /**
     * Run by checkMultipleChoiceCall once the dialog has closed.
     */
    var onItemChoiceResultCallback: Runnable? = null

    /**
     * Closes the dialog, then hands the collected choice on through onItemChoiceResultCallback.
     */
    fun checkMultipleChoiceCall() {
        dismiss()
        // The Runnable stays assigned after it runs, so any later call repeats the last delivery.
        onItemChoiceResultCallback?.run()
    }

    /**
     * The field order here is the order shown in the dialog. The "customerId" field name matches
     * the key that onPresetClick rewrites.
     */
    override suspend fun loadItems(exceptionHandler: CoroutineExceptionHandler): List<LowCodeBean> {
        val visibility = ArrayList<LowCodeBean>()
        visibility.add(HCSearchPullSingleChoiceBean().apply {
            setFieldName("status")
            setTitle(context.getString(R.string.daq_manager_filter_status))
            // Status offers just two values, online and offline.
            setItems(
                listOf(
                    DialogBottomItem(
                        context.getString(R.string.device_work_state_online),
                        DeviceWorkStatus.ONLINE.status
                    ),
                    DialogBottomItem(
                        context.getString(R.string.device_work_state_offline),
                        DeviceWorkStatus.OFFLINE.status
                    ),
                )
            )
        })
        visibility.add(HCSearchPullSingleChoiceBean().apply {
            setFieldName("accessType")
            setTitle(context.getString(R.string.item_daq_manager_access_protocol))
            // The access protocol list holds a single option, MQTT v5.
            setItems(
                CollectionUtils.singletonList(
                    DialogBottomItem(
                        getStringRes(R.string.daq_access_type_mqtt_v5),
                        AccessType.MQTT_V5.type
                    )
                )
            )
        })
        visibility.add(HCSearchPullSingleChoiceBean().apply {
            setFieldName("edgeType")
            setTitle(context.getString(R.string.item_daq_manager_edge_type))
            // Each enum constant gives one option, in declaration order, with its text resource as
            // the label and its type as the value.
            setItems(EdgeType.values().map {
                DialogBottomItem(context.getString(it.text), it.type)
            })
        })
        visibility.add(HCSearchPullSingleChoiceBean().apply {
            setFieldName("iotType")
            setTitle(context.getString(R.string.daq_manager_iot_type))
            setItems(IotType.values().map {
                DialogBottomItem(context.getString(it.text), it.type)
            })
        })
        // The customer field has no fixed options; its result arrives as a list of Member.
        visibility.add(HCSearchCustomerBean().apply {
            setFieldName("customerId")
            setTitle(context.getString(R.string.item_daq_manager_customer_name))
        })
        visibility.add(HCSearchPullSingleChoiceBean().apply {
            setFieldName("authStatus")
            setTitle(context.getString(R.string.daq_manager_authorization_state))
            setItems(DeviceAuthorization.values().map {
                DialogBottomItem(context.getString(it.text), it.state)
            })
        })
        return visibility
    }

    override fun onPresetClick(v: View) {
        // A new map is built on each click, so no filters carry over from an earlier confirm.
        val params = HashMap<String, Any?>()
        // Every item's params are merged with putAll, so a later item overwrites any key an
        // earlier one shares.
        viewBinding.layoutLowCode.refreshItems<BaseSearchHardCodeBean> { item, _, _ ->
            item.submitParams?.let { submitParams ->
                params.putAll(submitParams)
                // 客户选择结果为成员列表，只提交第一个成员的 id
                params["customerId"].let {
                    // Example: [Member(id=7), Member(id=9)] becomes 7. An empty list or a non-list
                    // value is left as it is. A null first element gives null.
                    if (it is List<*> && it.isNotEmpty()) {
                        params["customerId"] = (it.getOrNull(0) as Member?)?.id
                    }
                }
            }
        }
        // The Runnable captures the finished map, which is passed on only after dismiss.
        onItemChoiceResultCallback = Runnable { choiceCallback(params) }
        checkMultipleChoiceCall()
    }

    /**
     * 选中结果回调
     */
    fun setOnCallback(choiceResult: (choice: Map<String, Any?>) -> Unit){
        // Replaces any earlier callback rather than adding another.
        choiceCallback = choiceResult
    }

}
