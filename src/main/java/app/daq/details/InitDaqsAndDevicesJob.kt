/*
 * Turns a DAQ details response into display data for a DAQDetailsViewModel.
 * InitDaqsAndDevicesJob.run reads the response's dataCollectVO and resolves its status, edge type
 * and access type codes to enum entries. It then has the nested DaqDetailsSectionsJob build three
 * labelled sections on the IO dispatcher and stores them in the model's hardCodeList. After that
 * it copies the device list into deviceInfoList. Each model value is written only when its source
 * in the response is non-null, so a missing part leaves the earlier value in place.
 */
package app.daq.details

import app.ext.getString
import app.ext.joinWith as joinWithSeparator
import app.model.enums.AccessType
import app.model.enums.DeviceWorkStatus
import app.model.enums.EdgeType
import app.model.enums.IotType
import com.norvivex.slm.R
import com.norvivex.slm.bean.DAQBean
import com.norvivex.slm.bean.DAQDetailsBean
import com.norvivex.slm.bean.hardCode.details.BaseDetailsHardCodeBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsLabelContainerBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsSpaceBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsTextBean
import com.norvivex.slm.bean.hardCode.details.HCDetailsTextItem
import com.norvivex.slm.ui.daq.details.DAQDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the response, which may be null, and the view model that receives the results; each call
 * to run rewrites the model values from the same response.
 */
class InitDaqsAndDevicesJob(
    private val daqDetailsBean: DAQDetailsBean?, private val model: DAQDetailsViewModel
) {
    /**
     * Must be called from a coroutine because it suspends while the sections are built; the
     * hardCodeList write happens back in the caller's context after withContext returns.
     */
    suspend fun run(scope: CoroutineScope) {
        // Sections (daq info)
        daqDetailsBean?.dataCollectVO?.let { daq ->
            val deviceWorkStatus = when (daq.status) {
                DeviceWorkStatus.NON_DATA_COLLECT.status -> DeviceWorkStatus.NON_DATA_COLLECT
                DeviceWorkStatus.OFFLINE.status -> DeviceWorkStatus.OFFLINE
                DeviceWorkStatus.WARNING.status -> DeviceWorkStatus.WARNING
                DeviceWorkStatus.WORK_STATUS_DOWN.status -> DeviceWorkStatus.WORK_STATUS_DOWN
                DeviceWorkStatus.WORK_STATUS_UP.status -> DeviceWorkStatus.WORK_STATUS_UP
                DeviceWorkStatus.WORK_STATUS_STANDBY.status -> DeviceWorkStatus.WORK_STATUS_STANDBY
                DeviceWorkStatus.ONLINE.status -> DeviceWorkStatus.ONLINE
                else -> DeviceWorkStatus.NON_DATA_COLLECT
            }
            // Unlike the status, an unknown edge type code yields null rather than a default; the
            // sections then show null text for it and fall into the serial number branch.
            val edgeType = EdgeType.values().find { it.type == daq.edgeType }
            // Same lookup for the access type: when no entry matches, the access protocol row
            // receives null text.
            val accessType = AccessType.values().find { it.type == daq.accessType }
            // Section building, which resolves string resources, runs on Dispatchers.IO; the
            // resulting list replaces whatever hardCodeList held before.
            model.hardCodeList.value = withContext(Dispatchers.IO) {
                DaqDetailsSectionsJob(deviceWorkStatus, edgeType, daq, accessType).run()
            } ?: emptyList()
        }
        // device (id) list
        daqDetailsBean?.deviceList?.let { model.deviceInfoList.value = it }
    }

    /**
     * Builds the sections only from its constructor arguments and keeps no other state, so each
     * call to run yields a fresh list.
     */
    class DaqDetailsSectionsJob(
        private val deviceStatus: DeviceWorkStatus,
        private val edgeType: EdgeType?,
        private val daq: DAQBean,
        private val accessType: AccessType?,
    ) {
        /**
         * Returns three containers in display order: edge info, access info and basic info. Text
         * rows are separated by 10 dp HCDetailsSpaceBean entries, so a container with n text rows
         * holds 2n − 1 items; for example, the access section's five text rows give nine items.
         */
        fun run(): List<HCDetailsLabelContainerBean> {
            return listOf(
                HCDetailsLabelContainerBean().apply {
                    title = R.string.activity_daq_new_edit_edge_info.getString()
                    // Only this first container carries a label, and its text and color come from
                    // the resolved work status.
                    label = deviceStatus.text.getString()
                    labelColor = deviceStatus.color
                    items = listOf<BaseDetailsHardCodeBean>(
                        HCDetailsTextBean().apply {
                            title = R.string.item_daq_manager_edge_type.getString()
                            items = listOf(HCDetailsTextItem(edgeType?.text?.getString()))
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        when (edgeType) {
                            EdgeType.S202 -> HCDetailsTextBean().apply {
                                title = R.string.item_daq_manager_sn.getString()
                                items = listOf(HCDetailsTextItem(daq.snCode))
                            }
                            else -> HCDetailsTextBean().apply {
                                title = R.string.item_daq_manager_serial_number.getString()
                                items = listOf(HCDetailsTextItem(daq.serialNumber))
                            }
                        }
                    )
                },
                HCDetailsLabelContainerBean().apply {
                    // Lists the protocol first, then the DAQ's iotDeviceId, mqttClientId, secKey
                    // and oriSecKey fields, each passed through unchanged.
                    title = R.string.activity_daq_new_edit_access_info.getString()
                    items = listOf<BaseDetailsHardCodeBean>(
                        HCDetailsTextBean().apply {
                            title = R.string.item_daq_manager_access_protocol.getString()
                            items = listOf(HCDetailsTextItem(accessType?.text?.getString()))
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = R.string.activity_daq_details_access_id.getString()
                            items = listOf(HCDetailsTextItem(daq.iotDeviceId))
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = R.string.activity_daq_details_client_tag.getString()
                            items = listOf(HCDetailsTextItem(daq.mqttClientId))
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = R.string.activity_daq_details_client_key.getString()
                            items = listOf(HCDetailsTextItem(daq.secKey))
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = R.string.activity_daq_details_client_ori_key.getString()
                            items = listOf(HCDetailsTextItem(daq.oriSecKey))
                        }
                    )
                },
                HCDetailsLabelContainerBean().apply {
                    title = R.string.activity_daq_new_edit_basic_info.getString()
                    items = listOf<BaseDetailsHardCodeBean>(
                        HCDetailsTextBean().apply {
                            title = R.string.activity_daq_new_edit_daq_name.getString()
                            items =
                                listOf(HCDetailsTextItem(daq.name))
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = R.string.item_daq_manager_customer_name.getString()
                            // Joins customerName into one string using the separator given here,
                            // with each element taken as is through the identity transform; how an
                            // empty value renders is decided by joinWith.
                            items = listOf(HCDetailsTextItem(daq.customerName.joinWithSeparator("、") { it }))
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = R.string.daq_manager_iot_type.getString()
                            // The IoT type code is resolved inline the same way as the edge type,
                            // so no matching IotType gives null text.
                            items = listOf(
                                HCDetailsTextItem(IotType.values().find { it.type == daq.iotType }?.text?.getString())
                            )
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = R.string.activity_daq_new_edit_iot_card_code.getString()
                            items = listOf(HCDetailsTextItem(daq.iotCardNo))
                        },
                        HCDetailsSpaceBean().apply {
                            spaceHeightDp = 10
                        },
                        HCDetailsTextBean().apply {
                            title = R.string.remark.getString()
                            // Remarks is the only field given an explicit empty-string default
                            // when null; every other field goes to HCDetailsTextItem as it
                            // arrives.
                            items = listOf(HCDetailsTextItem(daq.remarks.orEmpty()))
                        }
                    )
                }
            )
        }
    }
}
