/*
 * Builds a paged equipment ledger query, posts it to the ledger list endpoint and decodes the
 * reply into an HttpResult of EquipmentBean items. The base URL, headers, params and JSON
 * converter all come from one MapRequest. The type token from EquipmentLedgerListType selects how
 * the body is decoded.
 */
package app.equipment.ledger

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import lowcode.rule.validation.ConditionOperator
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.EquipmentBean
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

/**
 * 设备台账数据仓库
 */
class EquipmentLedgerRepository : AppBaseHolder() {

    /**
     * 获取设备台帐
     */
    suspend fun getEquipmentLedgers(
        pageNum: Int,
        keyword: String?,
        appId: String?,
        formCode: String?,
        filter: List<Map<String, Any?>>
    ): HttpResult<ListResult<EquipmentBean>> {
        // appId and formCode are placed into the endpoint path template in that order.
        val path = ApiEndpoint.POST_EQUIPMENT_LEDGER_LIST.path.format(appId, formCode)
        val request = MapRequest()
        request.param("pageNum", pageNum)
        request.param("keyword", keyword)
        // Page size is fixed at 20, and pageNum picks which page of that size is returned.
        request.param("pageSize", 20)
        // An empty filter list sends no filter key; otherwise every rule is combined with AND.
        if (filter.isNotEmpty()) {
            request.param(
                "filter", mapOf(
                    "rules" to filter,
                    "condition" to ConditionOperator.AND.name
                )
            )
        }
        val service = request.createService()
        val response = service.post(request.baseUrl() + path, request.headers(), request.params, request.extras)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // The token's generic type lets the converter decode nested list items, not just the outer
        // wrapper.
        val type = EquipmentLedgerListType().type
        // 按目标类型选择解析方式
        return when {
            type === String::class.java ->
                body?.string() as HttpResult<ListResult<EquipmentBean>>
            type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<ListResult<EquipmentBean>>
            type === Response::class.java ->
                response as HttpResult<ListResult<EquipmentBean>>
            else -> converter.fromJson(body, type)
        }
    }
}
