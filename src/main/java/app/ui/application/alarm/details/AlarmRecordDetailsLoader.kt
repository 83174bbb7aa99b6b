package app.ui.application.alarm.details

import app.ext.extractData
import app.ext.formatTime
import app.ext.getResString
import app.model.enums.DateTimePattern
import com.norvivex.slm.R
import com.norvivex.slm.bean.AlarmRecordDetails
import com.norvivex.slm.bean.hardCode.details.BaseDetailsHardCodeBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsContainerBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsSingleBigImageBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsSpaceBean
import com.norvivex.slm.ui.application.alarm.details.AlarmRecordDetailsViewModel
import com.mitara.lowcode.bean.LowCodeBean
import java.io.File

/**
 * Builds the alarm record details page as low-code beans and publishes it through the view model's
 * state.
 */
class AlarmRecordDetailsLoader(private val viewModel: AlarmRecordDetailsViewModel) {
    /**
     * 加载请求
     */
    suspend fun load() {
        val details: AlarmRecordDetails? = extractData(viewModel.events.getAlarmRecordDetails(viewModel.alarmRecordId))
        // Fetched before the null check, so it is requested even when no details come back; the
        // image row shows it by file path.
        val bytes: File = viewModel.events.getAlarmRecordSnapshotImage(viewModel.alarmRecordId)

        // Missing details still count as success, with an empty list, not as an error state.
        if (details == null) {
            viewModel.mutableState.value = LowCodeListResult.Successful(emptyList())
        } else {
            val itemData = ArrayList<LowCodeBean>()

            val mainContainer = HCDetailsContainerBean().apply {
                //主容器
                title = R.string.fragment_alarm_record_details_container_title.getResString()
                // A missing occurring or recovery time is passed to formatTime as 0L rather than
                // skipped.
                items = listOf(
                    HCDetailsSingleBigImageBean().apply {
                        title = R.string.fragment_alarm_record_details_item_title7.getResString()
                        url = bytes.absolutePath
                    },
                    //基本信息
                    viewModel.createTextBean(R.string.fragment_alarm_record_details_item_title.getResString(), details.content),
                    viewModel.createTextBean(R.string.fragment_alarm_record_details_item_title1.getResString(), details.typeName),
                    viewModel.createTextBean(R.string.fragment_alarm_record_details_item_title2.getResString(),
                        details.faultPartName),
                    viewModel.createLabelBean(R.string.fragment_alarm_record_details_item_title3.getResString(),
                        details.levelName, R.color.fixed_text_color2),
                    viewModel.createLabelBean(R.string.fragment_alarm_record_details_item_title4.getResString(),
                        details.warningStatusName, R.color.fixed_text_color2),
                    //时间信息
                    viewModel.createTextBean(R.string.fragment_alarm_record_details_item_title5.getResString(),
                        formatTime(details.occurringTime ?: 0L, DateTimePattern.YMDHM)),
                    viewModel.createTextBean(R.string.fragment_alarm_record_details_item_title6.getResString(),
                        formatTime(details.recoveryTime ?: 0L, DateTimePattern.YMDHM))
                )
            }
            itemData.add(mainContainer)

            val deviceInfo = details.deviceInfo
            // The device section, and the space before it, are added only when the record has
            // device info.
            if (deviceInfo != null) {
                val space = HCDetailsSpaceBean().apply {
                    // A 5 dp gap separates the main container from the device container.
                    spaceHeightDp = 5
                }
                itemData.add(space)

                val subContainer = HCDetailsContainerBean().apply {
                    title = R.string.fragment_alarm_record_details_container_title1.getResString()
                    items = listOf<BaseDetailsHardCodeBean>(
                        //设备信息
                        viewModel.createTextBean(R.string.fragment_alarm_record_details_item_title8.getResString(),
                            deviceInfo.deviceName),
                        viewModel.createTextBean(R.string.fragment_alarm_record_details_item_title9.getResString(),
                            deviceInfo.deviceCode),
                        viewModel.createTextBean(R.string.fragment_alarm_record_details_item_title10.getResString(),
                            deviceInfo.modelName),
                        viewModel.createTextBean(R.string.fragment_alarm_record_details_item_title11.getResString(),
                            deviceInfo.saleStatusName),
                        viewModel.createLabelBean(R.string.fragment_alarm_record_details_item_title12.getResString(),
                            deviceInfo.warrantyStatusName, R.color.fixed_text_color1),
                        viewModel.createTextBean(R.string.fragment_alarm_record_details_item_title13.getResString(),
                            deviceInfo.customerName),
                    )
                }
                itemData.add(subContainer)
            }

            // A 1 dp spacer always closes the list, with or without the device section.
            itemData.add(HCDetailsSpaceBean().apply { spaceHeightDp = 1 })
            // Published once after every row is added, so observers see only the complete list.
            viewModel.mutableState.value = LowCodeListResult.Successful(itemData)
        }
    }
}
