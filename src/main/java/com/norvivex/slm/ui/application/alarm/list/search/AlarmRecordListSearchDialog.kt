/*
 * Builds the advanced search form for the alarm record list and returns the chosen filters to the
 * caller. loadItems first fetches fault types through the lazily built EndAlarmDelegate, then
 * returns five form beans: an occurrence-time range and four multiple-choice lists for fault type,
 * alarm level, sale status and warranty status. onPresetClick merges the form's submit parameters
 * into one map, passes it to submitListener and closes the dialog; until submitListener is set,
 * the empty default drops the result.
 */
package com.norvivex.slm.ui.application.alarm.list.search

import android.content.Context
import android.view.View
import app.ext.getStringRes
import app.ext.resultData
import app.model.enums.AlarmLevel
import app.model.enums.SaleState
import app.model.enums.WarrantyState
import app.alarm.list.endAlarm.detachAlt.DetachListenerAlt
import app.alarm.list.endAlarm.detachAlt.EndAlarmDelegate
import com.norvivex.slm.R
import com.norvivex.slm.bean.DialogBottomItem
import com.norvivex.slm.bean.hardCode.search.BaseSearchHardCodeBean
import com.norvivex.slm.bean.hardCode.search.HCSearchChoiceTimeBean
import com.norvivex.slm.bean.hardCode.search.HCSearchPullMultipleChoiceBean
import com.norvivex.slm.bean.vo.LimitTimeRange
import com.norvivex.slm.dialog.search.HardCodeAdvancedSearchDialog
import com.mitara.lowcode.bean.LowCodeBean
import java.util.Calendar
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 报警记录列表高级搜索
 */
class AlarmRecordListSearchDialog(context: Context) : HardCodeAdvancedSearchDialog(context) {

    // 绑定到当前 View 的 ViewModel，View 挂载状态变化时由监听器处理
    private val viewModel by lazy {
        val viewModel = EndAlarmDelegate()
        viewModel.view = this
        // The holder is passed to the listener while empty and then set to that listener, giving
        // the listener a reference to itself.
        val listenerRef = Ref.ObjectRef<DetachListenerAlt>()
        val listener = DetachListenerAlt(viewModel, listenerRef)
        listenerRef.element = listener
        addOnAttachStateChangeListener(listener)
        viewModel
    }

    // 添加提交表单监听
    var submitListener: (param: Map<String, Any?>) -> Unit = {}

    override suspend fun loadItems(handler: CoroutineExceptionHandler): List<LowCodeBean> {
        // This runs before any bean is built, so a failing request throws out of loadItems; a null
        // result leaves the fault-type items null rather than empty.
        val faultTypes = viewModel.remote.getFaultTypeList().resultData()

        return mutableListOf<LowCodeBean>().apply {
            add(HCSearchChoiceTimeBean().apply {
                startTimeFieldName = "occurringTimeBegin"
                endTimeFieldName = "occurringTimeEnd"
                title = context.getString(R.string.dialog_alarm_record_list_search_alarm_time)
                // The end time's range gets null as its first bound and the current time in
                // milliseconds as its second, taken once when the form loads.
                endTimeRange = LimitTimeRange(null, Calendar.getInstance().timeInMillis)
            })

            // 故障类型
            add(HCSearchPullMultipleChoiceBean().apply {
                fieldName = "typeIdList"
                title = context.getString(R.string.dialog_alarm_record_list_search_fault_type)
                // Each fault type becomes an item that shows its name and submits its id.
                items = faultTypes?.map {
                    DialogBottomItem(it.name, it.id)
                }
            })

            // 告警级别
            add(HCSearchPullMultipleChoiceBean().apply {
                fieldName = "levelList"
                title = context.getString(R.string.dialog_alarm_record_list_search_alarm_level)
                // Levels and states are fixed lists in this order, each item showing the localized
                // text and submitting the enum's status value.
                items = listOf(
                    DialogBottomItem(getStringRes(AlarmLevel.DEADLY.text), AlarmLevel.DEADLY.status),
                    DialogBottomItem(getStringRes(AlarmLevel.SERIOUS.text), AlarmLevel.SERIOUS.status),
                    DialogBottomItem(getStringRes(AlarmLevel.ORDINARY.text), AlarmLevel.ORDINARY.status),
                    DialogBottomItem(getStringRes(AlarmLevel.ALARM.text), AlarmLevel.ALARM.status),
                )
            })

            add(HCSearchPullMultipleChoiceBean().apply {
                fieldName = "saleStatusList"
                title = context.getString(R.string.dialog_alarm_record_list_search_sales_status)
                items = listOf(
                    DialogBottomItem(getStringRes(SaleState.STOCK.text), SaleState.STOCK.status),
                    DialogBottomItem(getStringRes(SaleState.LEASE.text), SaleState.LEASE.status),
                    DialogBottomItem(getStringRes(SaleState.SOLD.text), SaleState.SOLD.status),
                )
            })

            add(HCSearchPullMultipleChoiceBean().apply {
                fieldName = "warrantyStatusList"
                title = context.getString(R.string.dialog_alarm_record_list_search_warranty_status)
                items = listOf(
                    DialogBottomItem(getStringRes(WarrantyState.IN.text), WarrantyState.IN.status),
                    DialogBottomItem(getStringRes(WarrantyState.OUT.text), WarrantyState.OUT.status),
                    DialogBottomItem(getStringRes(WarrantyState.UNKNOW.text), WarrantyState.UNKNOW.status),
                )
            })
        }
    }


    override fun onPresetClick(view: View) {
        val result = HashMap<String, Any?>()
        // Each time the callback runs, a non-null submitParams map is merged into result, so a
        // repeated key keeps the last value and a null map adds nothing.
        viewBinding.layoutLowCode.refreshItems<BaseSearchHardCodeBean> { params, _, _ ->
            params.submitParams?.run {
                result.putAll(this)
            }
        }
        // The listener is called before dismiss, so the caller receives the filters while the
        // dialog is still showing.
        submitListener.invoke(result)
        dismiss()
    }
}
