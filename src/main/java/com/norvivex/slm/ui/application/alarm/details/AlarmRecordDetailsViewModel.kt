/*
 * Holds the state for one alarm record's details screen: the record id set by the fragment, a
 * repository instance and a state flow that the fragment collects. Writers use mutableState, while
 * state is its read-only view. The companion extension helpers build the detail beans, each
 * wrapping its value in a one-element item list.
 */
package com.norvivex.slm.ui.application.alarm.details

import app.alarm.repository.AlarmRecordRepository
import app.ext.getColorRes
import com.blankj.utilcode.util.ColorUtils
import app.refresh.style.LoadState
import com.norvivex.slm.bean.hardCode.details.HCDetailsLabelBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsLabelItemBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsTextBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsTextItem
import com.norvivex.slm.common.base.BaseViewModel
import com.mitara.base.BaseApp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AlarmRecordDetailsViewModel: BaseViewModel() {

    var alarmRecordId: String? = null

    val repository = AlarmRecordRepository()

    /**
     * The flow starts at Loading, so the fragment shows its loading child before anything has
     * loaded and keeps it if loading never starts.
     */
    val mutableState = MutableStateFlow<LoadState>(LoadState.Loading())
    val state = mutableState.asStateFlow()

    companion object {
        @JvmStatic
        fun AlarmRecordDetailsViewModel.createTextBean(
            title: String?, value: String?
        ): HCDetailsTextBean {
            return HCDetailsTextBean().apply {
                this.title = title
                items = listOf(HCDetailsTextItem(value))
            }
        }

        @JvmStatic
        fun AlarmRecordDetailsViewModel.createLabelBean(
            title: String?, value: String?, textColor: Int,
        ): HCDetailsLabelBean {
            return HCDetailsLabelBean().apply {
                this.title = title
                // textColor goes through getColorRes on the application context, then
                // int2ArgbString turns it into the string form the label item takes.
                items = listOf(HCDetailsLabelItemBean(value, ColorUtils.int2ArgbString(BaseApp.sApp.getColorRes(textColor))))
            }
        }
    }

}
