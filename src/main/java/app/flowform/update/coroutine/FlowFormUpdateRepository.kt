/*
 * Fetches the start-node edit form of a flow form with a plain GET and returns it as an
 * HttpResult. The endpoint path gets its app and form placeholders filled, SimpleRequest supplies
 * the service, base URL, headers, query parameters and converter, and the resolved type decides
 * how the body is returned.
 */
package app.flowform.update.coroutine

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.flow.detail.info.FlowFormDetailInfoRepository
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.FlowFormDetailInfo
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class FlowFormUpdateRepository : FlowFormDetailInfoRepository() {

    /**
     * 获取单据开始节点编辑表单信息
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getStartFlowFormInfo(appId: String?, formCode: String?): HttpResult<FlowFormDetailInfo?> {
        // A null appId or formCode becomes an empty string, leaving that path segment empty.
        val url = ApiEndpoint.GET_FLOW_FORM_START_NODE_CONFIG.path
            .replace("{appId}", appId ?: "")
            .replace("{formCode}", formCode ?: "")
        val request = SimpleRequest()
        // Only the path varies per call; the request's own headers and query parameters are sent
        // as they are.
        val response = request.service.get(request.baseUrl + url, request.headers, request.queryParams)
        val converter = request.converter
        val body = converter.responseBody(response)
        // The type comes from the TypeToken subclass so the converter sees the generic arguments,
        // not just the erased HttpResult.
        val type: Type = FlowFormDetailResultType().type
        // Raw string, raw bytes and raw response bypass the converter
        return when {
            type === String::class.java -> body?.string() as HttpResult<FlowFormDetailInfo?>
            type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<FlowFormDetailInfo?>
            type === Response::class.java -> response as HttpResult<FlowFormDetailInfo?>
            else -> converter.convert(body, type)
        }
    }
}
