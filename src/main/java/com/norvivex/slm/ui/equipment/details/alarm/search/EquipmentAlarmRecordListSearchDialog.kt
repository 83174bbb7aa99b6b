/*
 * Builds the advanced search form for one equipment's alarm records and passes the chosen filters
 * to a callback. loadItems fetches fault types and fault parts for the equipment in parallel on
 * the IO dispatcher. It then builds five form items: a time range, two multiple-choice lists
 * filled from those fetches, and two fixed lists taken from the AlarmLevel and WarningStatus
 * enums. On the preset click, onPresetClick merges every item's submit params into one map, passes
 * it to onSearchCallback and dismisses the dialog. The repository comes from a provider that is
 * created lazily and tied to this view's attach state.
 */
package com.norvivex.slm.ui.equipment.details.alarm.search

import android.content.Context
import android.view.View
import app.equipment.alarm.search.FaultPartRepositoryProvider
import app.equipment.alarm.search.ViewDetachCleanupListener
import app.ext.dataOrNull
import app.ext.getStringRes
import app.model.enums.AlarmLevel
import app.model.enums.WarningStatus
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.FaultPart
import com.norvivex.slm.bean.FaultType
import com.norvivex.slm.bean.hardCode.search.BaseSearchHardCodeBean
import com.norvivex.slm.bean.hardCode.search.HCSearchChoiceTimeBean
import com.norvivex.slm.bean.hardCode.search.HCSearchPullMultipleChoiceBean
import com.norvivex.slm.dialog.search.HardCodeAdvancedSearchDialog
import com.mitara.lowcode.bean.LowCodeBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * 设备详情故障告警记录列表搜索弹框
 */
class EquipmentAlarmRecordListSearchDialog(
    private val equipmentId: String?,
    context: Context
) : HardCodeAdvancedSearchDialog(context) {

    private val viewModel by lazy {
        // Bind the view model to this view and watch its attach state
        val viewModel = FaultPartRepositoryProvider()
        viewModel.view = this
        val listenerRef = Ref.ObjectRef<View.OnAttachStateChangeListener>()
        val listener = ViewDetachCleanupListener(viewModel, listenerRef)
        // The holder is filled before the listener is registered, so the listener's handle to its
        // own instance is already set when any attach event arrives.
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        viewModel
    }

    /** 点击搜索后回调 */
    var onSearchCallback: (params: Map<String, Any?>) -> Unit = {}

    /**
     * Sets the callback that receives the search params.
     */
    fun callback(block: (params: Map<String, Any?>) -> Unit) {
        // Replaces any earlier callback, so only the last block set here is called; if this is
        // never called, the default does nothing.
        onSearchCallback = block
    }

    /**
     * The first access to viewModel here creates the provider and registers its attach listener.
     */
    override suspend fun loadItems(handler: CoroutineExceptionHandler): List<LowCodeBean> {
        // Each coroutine below writes only its own list, so the two never touch the same list.
        val listFaultType = mutableListOf<FaultType>()
        val listFaultPart = mutableListOf<FaultPart>()
        withContext(Dispatchers.IO) {
            // awaitAll ensures both lists are complete before they are mapped into options below.
            // When a response has no data, the empty-list fallback leaves that list empty, so its
            // choice field shows no options.
            listOf(
                async(handler) {
                    // 告警类型列表
                    listFaultType.addAll(viewModel.repository.getFaultTypeList().dataOrNull() ?: listOf())
                },
                async(handler) {
                    // 故障部位列表
                    listFaultPart.addAll(
                        viewModel.repository.getFaultPartList(equipmentId).dataOrNull() ?: listOf()
                    )
                }
            ).awaitAll()
        }

        val items = mutableListOf<LowCodeBean>()
        items.add(
            HCSearchChoiceTimeBean().apply {
                // The time item uses these two keys for the start and end of its range.
                startTimeFieldName = "occurringTimeBegin"
                endTimeFieldName = "occurringTimeEnd"
                title = getStringRes(R.string.dialog_alarm_record_list_search_alarm_time)
            }
        )
        items.add(
            HCSearchPullMultipleChoiceBean().apply {
                fieldName = "typeIdList" // 设备详情-故障告警记录-告警类型-搜索字段
                title = getStringRes(R.string.dialog_alarm_record_list_search_fault_type)
                // Each fault type becomes one option labelled with its name and carrying its id;
                // for example, three returned types give three options.
                this.items = listFaultType.map {
                    DialogBottomItem(it.name, it.id)
                }
            }
        )
        items.add(
            HCSearchPullMultipleChoiceBean().apply {
                fieldName = "faultPartIdList" // 设备详情-故障告警记录-告警部位-搜索字段
                title = getStringRes(R.string.dialog_alarm_record_list_search_alarm_parts)
                this.items = listFaultPart.map { DialogBottomItem(it.name, it.id) }
            }
        )
        items.add(
            HCSearchPullMultipleChoiceBean().apply {
                fieldName = "levelList" // 设备详情-故障告警记录-告警等级-搜索字段
                title = getStringRes(R.string.dialog_alarm_record_list_search_alarm_level)
                // Options show the localized enum text and carry the enum's status value, listed
                // from DEADLY down to ALARM.
                this.items = listOf(
                    DialogBottomItem(getStringRes(AlarmLevel.DEADLY.text), AlarmLevel.DEADLY.status),
                    DialogBottomItem(getStringRes(AlarmLevel.SERIOUS.text), AlarmLevel.SERIOUS.status),
                    DialogBottomItem(getStringRes(AlarmLevel.ORDINARY.text), AlarmLevel.ORDINARY.status),
                    DialogBottomItem(getStringRes(AlarmLevel.ALARM.text), AlarmLevel.ALARM.status)
                )
            }
        )
        items.add(
            HCSearchPullMultipleChoiceBean().apply {
                fieldName = "statusList" // 设备详情-故障告警记录-告警状态-搜索字段
                title = getStringRes(R.string.dialog_alarm_record_list_search_alarm_status)
                this.items = listOf(
                    DialogBottomItem(
                        getStringRes(WarningStatus.InTheAlarm.text),
                        WarningStatus.InTheAlarm.status
                    ),
                    DialogBottomItem(getStringRes(WarningStatus.END.text), WarningStatus.END.status)
                )
            }
        )
        return items
    }

    override fun onPresetClick(view: View) {
        // If no item yields submit params, the callback receives an empty map. When two items
        // submit the same key, the later item's value overwrites the earlier one.
        val result = HashMap<String, Any?>()
        viewBinding.layoutLowCode.refreshItems<BaseSearchHardCodeBean> { params, _, _ ->
            // 获取组件的提交参数并填入map集合
            params.submitParams?.let { result.putAll(it) }
        }
        // The callback runs with the merged map before the dialog is dismissed.
        onSearchCallback(result)
        dismiss()
    }
}
