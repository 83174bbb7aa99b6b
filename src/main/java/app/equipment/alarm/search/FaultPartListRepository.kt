/*
 * Fetches the fault parts for one device model over HTTP and returns them wrapped in HttpResult. A
 * SimpleRequest supplies the query parameters, base URL, headers and JSON converter.
 * getFaultPartList builds the URL, sends a GET, turns the response into a body through the
 * converter, and then picks how to build the result from the target type.
 */
package app.equipment.alarm.search

import app.alarm.repository.AlarmRecordRepository
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import okhttp3.Response
import com.norvivex.slm.bean.FaultPart
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class FaultPartListRepository : AlarmRecordRepository() {

    /**
     * 设备故障组件查询
     * path直接写死
     * deviceModelId : 设备型号ID
     */
    suspend fun getFaultPartList(deviceModelId: String?): HttpResult<List<FaultPart>> {
        val simpleRequest = SimpleRequest()
        // The model ID is sent as the deviceModelId query parameter. It is added before
        // queryParams is read for the GET below.
        simpleRequest.addParam2("deviceModelId", deviceModelId)
        val service = simpleRequest.createService()
        val url = simpleRequest.baseUrl + "/dvc/model-fault-part/device-model-id"
        val response = service.get(url, simpleRequest.headers, simpleRequest.queryParams)
        val converter = simpleRequest.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<List<FaultPart>>>() {}.type
        // 按目标类型取结果：字符串、字节数组、原始响应，其余交给转换器
        return when {
            type == String::class.java -> body?.string() as HttpResult<List<FaultPart>>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<List<FaultPart>>
            type == Response::class.java -> response as HttpResult<List<FaultPart>>
            else -> converter.fromJson(body, type)
        }
    }
}
