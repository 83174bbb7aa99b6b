/*
 * Turns a DAQDetailsBean into display state on DAQDetailsViewModel. run() maps the raw status code
 * to a DeviceWorkStatus and looks up the matching EdgeType and AccessType entries. It then hands
 * these to the nested builder on Dispatchers.IO and publishes the resulting section list to
 * hardCodeList. The device list is copied to deviceInfoList in a separate step. The builder yields
 * three label containers (edge info, access info, basic info), each holding text rows separated by
 * 10dp spacers. run() must be called from a coroutine, and both assignments happen in the caller's
 * context.
 */
package app.core.coroutine

import app.ext.getStringRes
import app.ext.joinWith as joinNames
import app.model.enums.AccessType
import app.model.enums.DeviceWorkStatus
import app.model.enums.EdgeType
import app.model.enums.IotType
import kotlinx.coroutines.Dispatchers
import com.norvivex.slm.R
import com.norvivex.slm.bean.DAQBean
import com.norvivex.slm.bean.DAQDetailsBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsLabelContainerBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsSpaceBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsTextBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsTextItem
import com.norvivex.slm.ui.daq.details.DAQDetailsViewModel
import kotlinx.coroutines.withContext

/**
 * DAQ详情初始化协程：设备状态/边缘节点/接入方式/基本信息分区使用。
 */
class DAQDetailsInitCoroutine(
    private val daqDetailsBean: DAQDetailsBean?,
    private val model: DAQDetailsViewModel
) {
    /**
     * Suspends only because of withContext. hardCodeList is always written before deviceInfoList,
     * so an observer of both sees the sections update first.
     */
    suspend fun run() {
        // When the bean or its dataCollectVO is null, this whole block is skipped and hardCodeList
        // keeps whatever value it already had; deviceInfoList below is still updated on its own.
        daqDetailsBean?.dataCollectVO?.let { daq ->
            //设备状态
            val deviceStatus = when (daq.status) {
                // Branches are tested top to bottom against each entry's status code, and the
                // first equal code wins. Any unmatched code, for example one added on the server
                // side later, falls through to NON_DATA_COLLECT, the same result as the first
                // branch.
                DeviceWorkStatus.NON_DATA_COLLECT.status -> DeviceWorkStatus.NON_DATA_COLLECT
                DeviceWorkStatus.OFFLINE.status -> DeviceWorkStatus.OFFLINE
                DeviceWorkStatus.WARNING.status -> DeviceWorkStatus.WARNING
                DeviceWorkStatus.WORK_STATUS_DOWN.status -> DeviceWorkStatus.WORK_STATUS_DOWN
                DeviceWorkStatus.WORK_STATUS_UP.status -> DeviceWorkStatus.WORK_STATUS_UP
                DeviceWorkStatus.WORK_STATUS_STANDBY.status -> DeviceWorkStatus.WORK_STATUS_STANDBY
                DeviceWorkStatus.ONLINE.status -> DeviceWorkStatus.ONLINE
                else -> DeviceWorkStatus.NON_DATA_COLLECT
            }
            //边缘节点类型
            val edgeType = EdgeType.values().find { it.type == daq.edgeType }
            //接入方式
            val accessType = AccessType.values().find { it.type == daq.accessType }

            // The list is built inside withContext on Dispatchers.IO. The assignment to
            // hardCodeList.value runs only after that block returns, back in the caller's context.
            model.hardCodeList.value = withContext(Dispatchers.IO) {
                //协程
                DetailsSectionsCoroutine(deviceStatus, edgeType, daq, accessType).run()
            } ?: emptyList()
        }
        //设备内容
        daqDetailsBean?.deviceList?.let {
            // A null deviceList leaves deviceInfoList unchanged rather than clearing it.
            model.deviceInfoList.value = it
        }
    }

    /**
     * 详情项数据cell。
     */
    private class DetailsSectionsCoroutine(
        private val deviceStatus: DeviceWorkStatus,
        private val edgeType: EdgeType?,
        private val daq: DAQBean,
        private val accessType: AccessType?
    ) {
        /**
         * Builds a fresh list from the four constructor values alone, with no shared state. It
         * always returns exactly three containers, in the order edge info, access info, basic
         * info.
         */
        fun run(): List<HCDetailsLabelContainerBean> {

            return listOf(
                HCDetailsLabelContainerBean().apply {
                    title = getStringRes(R.string.activity_daq_new_edit_edge_info)
                    // Header label text and color both come from deviceStatus, so the
                    // NON_DATA_COLLECT fallback also decides the header color for unknown status
                    // codes.
                    label = getStringRes(deviceStatus.text)
                    labelColor = deviceStatus.color
                    items = listOf(
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.item_daq_manager_edge_type)
                            // A null edgeType (no EdgeType entry whose type equals daq.edgeType)
                            // gives a text item with null content rather than dropping the row.
                            items = listOf(
                                HCDetailsTextItem(edgeType?.let { getStringRes(it.text) })
                            )
                        },
                        HCDetailsSpaceBean().apply {
                            // Every gap between rows in all three sections uses this same 10dp
                            // height; changing the spacing means editing each spacer.
                            spaceHeightDp = 10
                        },
                        if (edgeType == EdgeType.S202) {
                            // Only the S202 edge type shows snCode under the SN title. Every other
                            // entry, and a null edgeType, shows serialNumber under the
                            // serial-number title, so exactly one of the two rows appears.
                            HCDetailsTextBean().apply {
                                title = getStringRes(R.string.item_daq_manager_sn)
                                items = listOf(
                                    HCDetailsTextItem(daq.snCode)
                                )
                            }
                        } else {
                            HCDetailsTextBean().apply {
                                title = getStringRes(R.string.item_daq_manager_serial_number)
                                items = listOf(
                                    HCDetailsTextItem(daq.serialNumber)
                                )
                            }
                        }
                    )
                },
                HCDetailsLabelContainerBean().apply {
                    title = getStringRes(R.string.activity_daq_new_edit_access_info)
                    // The access section alternates five text rows with four spacers; adding a row
                    // means adding a spacer before it to keep the pattern.
                    items = listOf(
                        //接入方式
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.item_daq_manager_access_protocol)
                            // Like the edge type, an accessType that matched no AccessType entry
                            // yields a null-content item.
                            items = listOf(
                                HCDetailsTextItem(accessType?.let { getStringRes(it.text) })
                            )
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        //接入ID
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.activity_daq_details_access_id)
                            // iotDeviceId, mqttClientId, secKey and oriSecKey are passed to
                            // HCDetailsTextItem as they are, with no formatting or lookup.
                            items = listOf(
                                HCDetailsTextItem(daq.iotDeviceId)
                            )
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        //用户标识
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.activity_daq_details_client_tag)
                            items = listOf(
                                HCDetailsTextItem(daq.mqttClientId)
                            )
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        //用户密钥
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.activity_daq_details_client_key)
                            // The key value is placed in the list unchanged, so whatever renders
                            // this list displays it in plain form.
                            items = listOf(
                                HCDetailsTextItem(daq.secKey)
                            )
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        //用户原始密钥
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.activity_daq_details_client_ori_key)
                            items = listOf(
                                HCDetailsTextItem(daq.oriSecKey)
                            )
                        }
                    )
                },
                HCDetailsLabelContainerBean().apply {
                    title = getStringRes(R.string.activity_daq_new_edit_basic_info)
                    // Basic info holds five text rows: name, customer names, IoT type, IoT card
                    // number and remarks.
                    items = listOf(
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.activity_daq_new_edit_daq_name)
                            items = listOf(
                                HCDetailsTextItem(daq.name)
                            )
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.item_daq_manager_customer_name)
                            // customerName goes through joinWith with "、" as the separator and an
                            // identity transform, so each element is used unchanged.
                            items = listOf(
                                HCDetailsTextItem(daq.customerName.joinNames("、") { it })
                            )
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.daq_manager_iot_type)
                            items = listOf(
                                HCDetailsTextItem(IotType.values().find {
                                    // IoT type uses the same lookup as edge and access types: the
                                    // first IotType whose type equals daq.iotType, or null content
                                    // when none does.
                                    it.type == daq.iotType
                                }?.let { iot ->
                                    getStringRes(iot.text)
                                })
                            )
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.activity_daq_new_edit_iot_card_code)
                            // The IoT card number is shown raw, with no lookup.
                            items = listOf(
                                HCDetailsTextItem(daq.iotCardNo)
                            )
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = getStringRes(R.string.remark)
                            // remarks goes through orEmpty(), so a null remark becomes an empty
                            // string here instead of being passed as null.
                            items = listOf(
                                HCDetailsTextItem(daq.remarks.orEmpty())
                            )
                        },
                    )
                }
            )
        }
    }
}
