/*
 * Posts an equipment alarm record list query and decodes the reply. Fields of the VO are copied
 * into the request's params3, and the caller's map is then added with addAll. The request is
 * submitted to the base URL plus the endpoint path together with its built params, headers and
 * params3. The body is read through the request's JSON converter and decoded by the type held in
 * AlarmRecordListResultType.
 */
package app.equipment.alarm

import app.alarm.repository.AlarmRecordRepository
import app.api.endpoint.ApiEndpoint
import com.mitara.base.utils.gson.GsonUtil.beanToMap
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.EquipmentAlarmRecord
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.EquipmentAlarmRecordListVO
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import okhttp3.Response

class AlarmRecordListRepository : AlarmRecordRepository() {
    @Suppress("UNCHECKED_CAST")
    suspend fun getAlarmRecordList(vo: EquipmentAlarmRecordListVO, map: Map<String, Any?>): HttpResult<ListResult<EquipmentAlarmRecord>>? {
        val path = ApiEndpoint.POST_EQUIPMENT_ALARM_RECORD_LIST.path
        val request = MapRequest()
        // If beanToMap returns null, no VO fields are added and the request carries only what the
        // map supplies.
        val voParams: Map<String, Any>? = beanToMap(vo)
        if (voParams != null) {
            val iterator = voParams.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                request.addParam3(entry.key, entry.value)
            }
        }

        request.addAll(map)
        val service = request.createService()
        // This suspends until the service call returns a Response, which is then handed to the
        // converter to extract the body.
        val response = service.submit(request.baseUrl + path, request.buildParams(), request.headers, request.params3)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = AlarmRecordListResultType().type
        // Decoding follows the declared result type: String and byte-array types read the body
        // directly, Response casts the response itself, and anything else goes through
        // converter.fromJson.
        val result: HttpResult<ListResult<EquipmentAlarmRecord>>? = if (type == String::class.java) {
            body?.string() as HttpResult<ListResult<EquipmentAlarmRecord>>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<ListResult<EquipmentAlarmRecord>>
        } else if (type == Response::class.java) {
            response as HttpResult<ListResult<EquipmentAlarmRecord>>
        } else {
            // The token is fixed to HttpResult<ListResult<EquipmentAlarmRecord>>, which is not
            // String, a byte array or Response, so this branch is the one that runs.
            converter.fromJson(body, type) as HttpResult<ListResult<EquipmentAlarmRecord>>?
        }

        return result
    }

    /**
     * Subclassing TypeToken keeps the full generic type at runtime, so fromJson can decode the
     * nested list items.
     */
    class AlarmRecordListResultType : TypeToken<HttpResult<ListResult<EquipmentAlarmRecord>>>()
}
