/*
 * Loads the child-table rows that belong to one master record. It builds a MapRequest with paging
 * and a master_id filter and submits it to the base URL plus formEditInfoPath. It then converts
 * the response body to the type described by SubFormEditInfoTypeToken. The fetcher is a suspend
 * function object, so it must be invoked from a coroutine.
 */
package app.form.cache

import com.google.gson.JsonObject
import okhttp3.Response
import lowcode.rule.validation.ConditionOperator
import app.lowcode.rule.FilterOperator
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

/**
 * 根据主表的数据id 获取子表的数据列表
 * */
class SubFormEditInfoFetcher(
    private val formEditInfoPath: String,
    private val dataId: String
) : suspend () -> HttpResult<ListResult<JsonObject>?> {

    override suspend fun invoke(): HttpResult<ListResult<JsonObject>?> {
        val request = MapRequest()
        request.addParam("pageNum", 1)
        // Page 1 with a size of 9999 fetches all child rows in one call, up to 9999 rows. Any rows
        // beyond that are not returned.
        request.addParam("pageSize", 9999)
        // Keeps rows whose master_id equals dataId, combined with AND.
        request.addParam(
            "filter", mapOf(
                "condition" to ConditionOperator.AND.name,
                "rules" to listOf(
                    mapOf(
                        "operator" to FilterOperator.EQUAL.operatorValue(),
                        "type" to "string",
                        "field" to "master_id",
                        "value" to dataId
                    )
                )
            )
        )
        val response = request.createService()
            .submit(
                url = request.baseUrl + formEditInfoPath,
                headers = request.buildParams(),
                queries = request.headers,
                fields = request.bodyParams,
            )
        val converter = request.jsonConverter
        val body = converter.body(response)
        // This token's type is the parameterized HttpResult<ListResult<JsonObject>>. It matches
        // none of the first three branches, so the else converter branch handles it.
        val type = SubFormEditInfoTypeToken().type
        // 按目标类型转换返回内容
        return when {
            type == String::class.java -> body?.string() as HttpResult<ListResult<JsonObject>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<ListResult<JsonObject>?>
            type == Response::class.java -> response as HttpResult<ListResult<JsonObject>?>
            else -> converter.convert(body, type)
        }
    }
}
