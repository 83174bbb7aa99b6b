/*
 * Fetches a flow form's detail and decodes it into an HttpResult, on top of the operation calls
 * inherited from FlowFormOperateRepository. It fills the endpoint's path placeholders, takes the
 * service, base URL, headers, params and JSON converter from one SimpleRequest, issues a GET and
 * converts the body against the generic result type.
 */
package app.flow.detail.info

import app.api.endpoint.ApiEndpoint
import app.flow.form.operate.layout.FlowFormOperateRepository
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.FlowFormDetailInfo
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

open class FlowFormDetailInfoRepository : FlowFormOperateRepository() {
    suspend fun getFlowFormDetailInfo(
        appId: String?, formCode: String?, dataId: String?
    ): HttpResult<FlowFormDetailInfo?> {
        // A null id is replaced by an empty string, leaving that path segment blank.
        val path = ApiEndpoint.GET_FLOW_FORM_DETAIL.path.replace("{appId}", appId ?: "").replace("{formCode}", formCode ?: "")
            .replace("{dataId}", dataId ?: "")
        val request = SimpleRequest()
        val service = request.createService()
        val url = request.baseUrl + path
        val headers = request.headers()
        val params = request.params
        val response = service.get(url, headers, params)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // The TypeToken subclass keeps the generic argument that erasure would drop, so the
        // converter can decode the nested detail.
        val type: Type = HttpResultTypeToken().type
        // String, byte array and raw response types are handed back as they are; anything else goes through the converter
        return when {
            type == String::class.java -> body?.string() as HttpResult<FlowFormDetailInfo?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<FlowFormDetailInfo?>
            type == Response::class.java -> response as HttpResult<FlowFormDetailInfo?>
            else -> converter.fromJson(body, type)
        }
    }

    internal class HttpResultTypeToken : TypeToken<HttpResult<FlowFormDetailInfo?>>()
}
