/*
 * Builds the alarm record details page. load fetches the record details and its snapshot image
 * file by alarmRecordId, turns them into a list of low-code beans, and publishes the list as
 * LowCodeListResult.Successful on the view model's mutableState. The list holds a main container,
 * then a 5 dp spacer and a device container when deviceInfo exists, then a closing 1 dp spacer.
 * load is a suspend function, and exceptions from the repository calls propagate to the calling
 * coroutine, such as one using AlarmRecordDetailsExceptionHandler.
 */
package app.ui.application.alarm.details

import app.ext.extractData
import app.ext.formatTime
import app.ext.getStringRes
import app.model.enums.DateTimePattern
import com.norvivex.slm.R
import com.norvivex.slm.bean.AlarmRecordDetails
import com.norvivex.slm.bean.hardCode.details.BaseDetailsHardCodeBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsContainerBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsSingleBigImageBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsSpaceBean
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordDetailsViewModel
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordDetailsViewModel.Companion.createLabelBean
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordDetailsViewModel.Companion.createTextBean
import com.mitara.lowcode.bean.LowCodeBean
import java.io.File

class AlarmRecordDetailsLoader(private val viewModel: AlarmRecordDetailsViewModel) {
    /**
     * 加载请求
     */
    suspend fun load() {
        // A null alarmRecordId is sent as an empty string through orEmpty. details may come back
        // null, and that case is handled below.
        val details: AlarmRecordDetails? = extractData(viewModel.repository.getAlarmRecordDetails(viewModel.alarmRecordId.orEmpty()))
        // The snapshot is requested before the null check, so it is fetched even when details are
        // missing. If it throws, load ends before any state is set.
        val bytes: File = viewModel.repository.getAlarmRecordSnapshotImage(viewModel.alarmRecordId.orEmpty())

        if (details == null) {
            // Missing details produce a successful state with an empty list, not an error.
            viewModel.mutableState.value = LowCodeListResult.Successful(emptyList())
        } else {
            val itemData = ArrayList<LowCodeBean>()

            val mainContainer = HCDetailsContainerBean().apply {
                //主容器
                title = getStringRes(R.string.fragment_alarm_record_details_container_title)
                // Fields show in this order. Level and warning status use label beans coloured
                // fixed_text_color2. A null occurringTime or recoveryTime is formatted from 0L
                // rather than left blank.
                items = listOf(
                    HCDetailsSingleBigImageBean().apply {
                        title = getStringRes(R.string.fragment_alarm_record_details_item_title7)
                        // The image bean gets the local path of the downloaded snapshot file.
                        url = bytes.absolutePath
                    },
                    //基本信息
                    viewModel.createTextBean(getStringRes(R.string.fragment_alarm_record_details_item_title), details.content),
                    viewModel.createTextBean(getStringRes(R.string.fragment_alarm_record_details_item_title1), details.typeName),
                    viewModel.createTextBean(getStringRes(R.string.fragment_alarm_record_details_item_title2),
                        details.faultPartName),
                    viewModel.createLabelBean(getStringRes(R.string.fragment_alarm_record_details_item_title3),
                        details.levelName, R.color.fixed_text_color2),
                    viewModel.createLabelBean(getStringRes(R.string.fragment_alarm_record_details_item_title4),
                        details.warningStatusName, R.color.fixed_text_color2),
                    //时间信息
                    viewModel.createTextBean(getStringRes(R.string.fragment_alarm_record_details_item_title5),
                        formatTime(details.occurringTime ?: 0L, DateTimePattern.YMDHM)),
                    viewModel.createTextBean(getStringRes(R.string.fragment_alarm_record_details_item_title6),
                        formatTime(details.recoveryTime ?: 0L, DateTimePattern.YMDHM))
                )
            }
            itemData.add(mainContainer)

            val deviceInfo = details.deviceInfo
            // Without deviceInfo the list is just the main container and the closing spacer (2
            // items). With it, the list has 4 items.
            if (deviceInfo != null) {
                val space = HCDetailsSpaceBean().apply {
                    spaceHeightDp = 5
                }
                itemData.add(space)

                val subContainer = HCDetailsContainerBean().apply {
                    title = getStringRes(R.string.fragment_alarm_record_details_container_title1)
                    // Warranty status is the only label in this section and uses
                    // fixed_text_color1, unlike the labels in the main container.
                    items = listOf<BaseDetailsHardCodeBean>(
                        //设备信息
                        viewModel.createTextBean(getStringRes(R.string.fragment_alarm_record_details_item_title8),
                            deviceInfo.deviceName),
                        viewModel.createTextBean(getStringRes(R.string.fragment_alarm_record_details_item_title9),
                            deviceInfo.deviceCode),
                        viewModel.createTextBean(getStringRes(R.string.fragment_alarm_record_details_item_title10),
                            deviceInfo.modelName),
                        viewModel.createTextBean(getStringRes(R.string.fragment_alarm_record_details_item_title11),
                            deviceInfo.saleStatusName),
                        viewModel.createLabelBean(getStringRes(R.string.fragment_alarm_record_details_item_title12),
                            deviceInfo.warrantyStatusName, R.color.fixed_text_color1),
                        viewModel.createTextBean(getStringRes(R.string.fragment_alarm_record_details_item_title13),
                            deviceInfo.customerName),
                    )
                }
                itemData.add(subContainer)
            }

            // The trailing 1 dp spacer is added in both branches, so it always ends the list.
            itemData.add(HCDetailsSpaceBean().apply { spaceHeightDp = 1 })
            // Setting the value replaces any earlier loading or error state.
            viewModel.mutableState.value = LowCodeListResult.Successful(itemData)
        }
    }
}
