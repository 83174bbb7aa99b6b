package app.scan.daq.actions

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.DAQAssociationResult
import com.norvivex.slm.bean.DeviceDAQStatusBean
import com.norvivex.slm.bean.DeviceInfoBean
import com.norvivex.slm.bean.PassParams
import com.norvivex.slm.bean.QRCodeTypeBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

/**
 * 扫码相关接口实现类
 */
class ScanCodeRepository : AppBaseHolder() {


    /**
     * The serial number travels as a request header, not in the body.
     */
    suspend fun checkDAQAssociation(serialNumber: String?): HttpResult<DAQAssociationResult> {
        return MapRequest().apply {
            addHeader("serialNumber", serialNumber)
        }.post(ApiEndpoint.POST_CHECK_DAQ_CONNECT.path, DAQAssociationTypeToken())
    }

    /**
     * 检查设备的 DAQ 是否在线
     */
    suspend fun checkDeviceDAQConnected(deviceId: String): HttpResult<DeviceDAQStatusBean> {
        return MapRequest().apply {
            addHeader("deviceId", deviceId)
        }.post(ApiEndpoint.POST_CHECK_DEVICE_DAQ_CONNECTED.path, DeviceDAQStatusTypeToken())
    }

    /**
     * 是否是设备的DAQ
     */
    suspend fun checkDeviceIsMe(serialNumber: String): HttpResult<Boolean?> {
        return MapRequest().apply {
            addHeader("deviceId", serialNumber)
        }.post(ApiEndpoint.POST_CHECK_DEVICE_IS_ME.path, BooleanResultTypeToken())
    }

    /**
     * 接入DAQ
     */
    suspend fun accessDAQ(dataCollectId: String?): HttpResult<Any?> {
        return MapRequest().apply {
            addHeader("dataCollectId", dataCollectId)
        }.post(ApiEndpoint.POST_TENANT_CONNECT.path, ObjectResultTypeToken())
    }

    /**
     * 获取设备配置
     */
    suspend fun getDeviceSetting(): HttpResult<PassParams> {
        // No parameters are added; only the base URL, path and headers are sent.
        return SimpleRequest().get(ApiEndpoint.GET_DEVICE_SETTING.path, PassParamsTypeToken())
    }


    /**
     * 获取设备基本信息
     */
    suspend fun getDeviceInfo(id: String): HttpResult<DeviceInfoBean> {
        return SimpleRequest().apply {
            addParam("id", id)
        }.get(ApiEndpoint.GET_DEVICE_BASIC_INFO.path, DeviceInfoTypeToken())
    }

    /**
     * 获取二维码类型
     */
    suspend fun getQRCodeType(qrCode: String): HttpResult<QRCodeTypeBean?> {
        return MapRequest().apply {
            addParam("qrCodeContent", qrCode)
        }.post(ApiEndpoint.POST_CHECK_QRCODE_TYPE.path, QRCodeTypeTypeToken())
    }

    /**
     * Sends the request as a POST to the base URL plus [path] and converts the response to the token's type.
     */
    private suspend inline fun <reified T : Any> MapRequest.post(path: String, token: TypeToken<T>): T {
        val service = service()
        // Headers and params set in the caller's apply block are read here, so they must be added
        // before post is called.
        val response = service.post(baseUrl() + path, headers(), bodyParams, queryParams)
        val converter = converter()
        val body = converter.body(response)
        val type = token.type
        // Branch order matters: a String token is handled first, raw bytes only when
        // response.isSuccessful holds, and every other type goes through converter.convert.
        return when {
            type == String::class.java -> body?.string() as T
            // A byte-array token whose response is not successful is not returned raw; it falls
            // through to converter.convert.
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as T
            // Tokens of this type get the response object itself, with no conversion.
            type == Response::class.java -> response as T
            else -> converter.convert(body, type)
        }
    }

    /**
     * Sends the request as a GET to the base URL plus [path] and converts the response to the token's type.
     */
    private suspend inline fun <reified T : Any> SimpleRequest.get(path: String, token: TypeToken<T>): T {
        val service = service()
        // A GET passes only headers and query parameters; there is no body.
        val response = service.get(baseUrl() + path, headers(), queryParams)
        val converter = converter()
        val body = converter.body(response)
        val type = token.type
        return when {
            type == String::class.java -> body?.string() as T
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as T
            type == Response::class.java -> response as T
            else -> converter.convert(body, type)
        }
    }
}
