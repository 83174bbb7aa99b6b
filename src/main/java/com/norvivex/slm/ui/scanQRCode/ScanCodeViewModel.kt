/*
 * Turns a scanned QR string into a single ScanEvent on scanResult for the screen to act on.
 * scanQRCode starts a coroutine that asks ScanCodeRepository for the code's type. It then branches
 * on that type and on scanType, which the caller must set first, and may make more repository
 * checks before choosing a toast, a dialog or a data event. Each path sets mutableScanResult at
 * most once. Anything thrown in the coroutine goes to ScanErrorHandler, which writes a toast to
 * the same LiveData.
 */
package com.norvivex.slm.ui.scanQRCode

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.base.json.GsonProvider
import app.daq.list.DAQManagerRepository
import app.scan.daq.actions.ScanCodeRepository
import app.scan.daq.actions.ScanEvent
import app.model.enums.EdgeType
import app.ext.getStringRes
import app.util.core.ext.common.functions.normalizeQrContent
import com.norvivex.slm.R
import com.norvivex.slm.bean.DAQQRCodeBean
import com.norvivex.slm.bean.DeviceInfoBean
import com.norvivex.slm.bean.PassParams
import com.norvivex.slm.bean.QRCodeTypeBean
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.base.BaseViewModel
import com.norvivex.slm.common.http.exception.errorRequest
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class ScanCodeViewModel : BaseViewModel() {
    /**
     * Read on every scan, so it must be set before scanQRCode runs. The device branch accepts only
     * 0 and 2, and the data_collect branch accepts 0, 1 and 3. Any other value gives the generic
     * error toast.
     */
    var scanType = 0
    var lastContent: String? = null

    val repository: ScanCodeRepository = ScanCodeRepository()
    val dataSource: DAQManagerRepository = DAQManagerRepository()

    val mutableScanResult: MutableLiveData<ScanEvent> = MutableLiveData<ScanEvent>()
    /**
     * Callers only observe this read-only view. Assignments use value, which needs the main
     * thread, and viewModelScope's dispatcher gives them that.
     */
    val scanResult: LiveData<ScanEvent> = mutableScanResult

    fun scanQRCode(content: String) {
        //1.解析二维码内容，包括二维码类型等
        //2.根据二维码类型做出提示或触发事件
        viewModelScope.launch(ScanErrorHandler(this)) {
            val result: HttpResult<QRCodeTypeBean?> = repository.getQRCodeType(content)
            // A failed response goes to errorRequest with the server message before the body is
            // inspected.
            if (!result.isSuccessful) errorRequest(result.msg)
            val body: QRCodeTypeBean? = result.data
            val qrCodeType = body?.qrCodeType
            // A missing body or type ends with the generic error toast. After this check,
            // qrCodeType is smart-cast to non-null for the when below.
            if (body == null || qrCodeType == null) {
                mutableScanResult.value = ScanEvent.ToastEvent(getStringRes(R.string.activity_scan_qr_code_error))
                return@launch
            }
            when (qrCodeType) {
                //扫一扫类型 (0:设备台账，1:数采关联，2:设备采集，3:设备故障维修)


                //关联数采、添加设备的
                "device" -> {
                    // For example, scanType 1 or 3 ends here with the generic error toast.
                    if (scanType != 0 && scanType != 2) {
                        mutableScanResult.value = ScanEvent.ToastEvent(getStringRes(R.string.activity_scan_qr_code_error))
                        return@launch
                    }
                    // The content is normalized and parsed as a URI so that deviceId can be read
                    // from the query string. If the parameter is absent, deviceId is null and is
                    // still passed on.
                    val `val` = Uri.parse(body.qrCodeContent?.normalizeQrContent())
                    val deviceId = `val`.getQueryParameter("deviceId")

                    if (scanType == 0) {
                        //扫一扫类型 (0:设备台账，1:数采关联，2:设备采集，3:设备故障维修)

                        val isMine = repository.checkDeviceIsMe(deviceId)


                        // Comparing with true treats both false and null data as not owned, so an
                        // empty or failed response also ends here.
                        if (isMine.data != true) {
                            mutableScanResult.value =
                                ScanEvent.ToastEvent(getStringRes(R.string.activity_scan_qr_code_device_error))
                            return@launch
                        }
                        var passConfig: PassParams? = null
                        var deviceInfo: DeviceInfoBean? = null
                        // The settings and device-info requests run at the same time as two async
                        // children, and awaitAll waits for both. A failure in either cancels this
                        // launch and reaches ScanErrorHandler.
                        listOf(
                            async {
                                val passParams = repository.getDeviceSetting().data
                                passConfig = passParams
                            }, async {
                                val deviceInfo1 = repository.getDeviceInfo(deviceId).data
                                deviceInfo = deviceInfo1
                            }).awaitAll()
                        val url: String =
                            StringBuilder("slmspro://deviceStandBookInfo?appId=")
                                .append(passConfig?.appId).append("&pageCode=")
                                .append(passConfig?.code).append("&dataId=")
                                .append(deviceId).append("&pageName=")
                                .append(deviceInfo?.name).toString()
                        mutableScanResult.value = ScanEvent.DataEvent("other", url)
                    } else {
                        // In mode 2 a failed ownership check shows a dialog instead of the toast
                        // that mode 0 uses.
                        val isMine = repository.checkDeviceIsMe(deviceId)
                        if (isMine.data != true) {
                            mutableScanResult.value =
                                ScanEvent.DialogEvent(getStringRes(R.string.activity_scan_qr_code_current_company_please))
                            return@launch
                        }

                        val checkDeviceDAQConnected = repository.checkDeviceDAQConnected(deviceId)

                        if (!checkDeviceDAQConnected.isSuccessful) errorRequest(checkDeviceDAQConnected.msg)
                        // Only dc_connected blocks the scan. Any other result, including null
                        // data, emits the device base info, which may itself be null.
                        when (checkDeviceDAQConnected.data?.checkResult) {
                            "dc_connected" -> {
                                mutableScanResult.value =
                                    ScanEvent.DialogEvent(getStringRes(R.string.activity_scan_qr_code_device_is_other_connected))
                            }

                            else -> {
                                mutableScanResult.value =
                                    ScanEvent.DataEvent("device", checkDeviceDAQConnected.data?.deviceBaseInfo)
                            }
                        }
                    }
                }

                "data_collect" -> {
                    // The raw content is parsed as JSON into DAQQRCodeBean. Malformed JSON makes
                    // Gson throw, and ScanErrorHandler reports it.
                    val dataCollectInfo = GsonProvider.gson().fromJson(body.qrCodeContent, DAQQRCodeBean::class.java)
                    if (scanType == 0 || scanType == 1) {
                        // Modes 0 and 1 look up the serial number on the server. Mode 3 below
                        // relies on the edge type inside the code itself.
                        val daq = repository.checkDAQAssociation(dataCollectInfo.serialNumber)

                        if (!daq.isSuccessful) errorRequest(daq.msg)

                        val daqData = daq.data
                        when (daqData?.checkResult) {
                            "in_current_tenant" -> {
                                mutableScanResult.value = ScanEvent.DataEvent(
                                    "other",
                                    "slmspro://deviceDataCollectInfo?dataCollectId=" + daqData?.dataCollectInfo?.id
                                )
                            }

                            else -> {
                                // The server-reported edgeType is matched against each constant's
                                // type field. Only constants at ordinal 2 or 3 pass, so reordering
                                // EdgeType entries changes what is accepted.
                                val type = EdgeType.values().find { t: EdgeType -> t.type == daqData?.dataCollectInfo?.edgeType }
                                if (type == null || type.ordinal !in 2..3) {
                                    mutableScanResult.value =
                                        ScanEvent.ToastEvent(getStringRes(R.string.activity_scan_qr_code_error))
                                    return@launch
                                }
                                // The same checkResult is checked again to split the remaining
                                // cases. not_exist and in_other_tenant give toasts, and any other
                                // value emits the DAQ info.
                                when (daqData?.checkResult) {
                                    "not_exist" -> {
                                        mutableScanResult.value =
                                            ScanEvent.ToastEvent(getStringRes(R.string.activity_scan_qr_code_sn_not_exist))
                                    }

                                    "in_other_tenant" -> {
                                        mutableScanResult.value =
                                            ScanEvent.ToastEvent(getStringRes(R.string.activity_scan_qr_code_sn_in_other_use))
                                    }

                                    else -> {
                                        mutableScanResult.value =
                                            ScanEvent.DataEvent("data_collect", daqData?.dataCollectInfo)
                                    }
                                }
                            }
                        }
                    } else if (scanType == 3) {
                        // Here the edge type comes from the scanned JSON, and the allowed range is
                        // wider: ordinals 1 through 4.
                        val type = EdgeType.values().find { t: EdgeType -> t.type == dataCollectInfo.edgeType }
                        if (type == null || type.ordinal !in 1..4) {
                            mutableScanResult.value =
                                ScanEvent.ToastEvent(getStringRes(R.string.activity_scan_qr_code_error))
                            return@launch
                        }
                        mutableScanResult.value = ScanEvent.DataEvent("data_collect", dataCollectInfo)
                    } else {
                        mutableScanResult.value = ScanEvent.ToastEvent(getStringRes(R.string.activity_scan_qr_code_error))
                    }
                }

                "other" -> {
                    // The raw content is forwarded unchanged so the screen can handle it.
                    mutableScanResult.value = ScanEvent.DataEvent("other", body.qrCodeContent)
                }

                else -> {
                    // Any qrCodeType besides device, data_collect and other gets the generic error
                    // toast.
                    mutableScanResult.value = ScanEvent.ToastEvent(getStringRes(R.string.activity_scan_qr_code_error))
                }
            }
        }
    }
}
