/*
 * Posts a paged query for equipment that is not yet associated and parses the reply. It builds a
 * MapRequest from the arguments and adds an AND filter only when rules are given. It then sends
 * the request through its own service, base URL, headers and params, and picks how to turn the
 * body into the declared result type from the TypeToken.
 */
package app.equipment.binder

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import lowcode.rule.validation.ConditionOperator
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class EquipmentRepository : AppBaseHolder()  {

    suspend fun getNotAssociatedEquipments(pageNum : Int, customerId : String?, keyword : String?, saleStatus : String?, filters : List<Map<String, Any?>>) : HttpResult<ListResult<EquipmentBean>?> {
        val path = ApiEndpoint.POST_NOT_ASSOCIATED_EQUIPMENTS.path
        val request = MapRequest()
        request.addParam3("customerId", customerId)
        request.addParam3("keyword", keyword)
        request.addParam3("pageNum", pageNum)
        // Page size is fixed at 10, and pageNum picks which page of that size comes back.
        request.addParam3("pageSize", 10)
        request.addParam3("saleStatus", saleStatus)
        // With no rules the filter key is left out entirely, while two rules become one block in
        // which both must hold.
        if (filters.isNotEmpty()) {
            request.addParam3("filter", mapOf(
                "rules" to filters,
                "condition" to ConditionOperator.AND.name
            ))
        }
        val service = request.createService()
        val response = service.post(request.baseUrl + path, request.headers(), request.bodyParams, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // For this parameterized HttpResult type none of the first three branches match, so the
        // body goes through converter.fromJson.
        val type = EquipmentListTypeToken().type
        // Raw string, raw bytes and the raw response bypass the converter
        return when {
            type == String::class.java -> body?.string() as HttpResult<ListResult<EquipmentBean>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<ListResult<EquipmentBean>?>
            type == Response::class.java -> response as HttpResult<ListResult<EquipmentBean>?>
            else -> converter.fromJson(body, type)
        }
    }
}
