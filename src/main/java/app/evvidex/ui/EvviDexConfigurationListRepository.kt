/*
 * Fetches the scene configuration groups for an optional keyword. A SimpleRequest carries the
 * keyword as a param, its service issues a GET to the base URL plus the endpoint path, and the
 * request's own converter reads the raw body and decodes it to the type captured by
 * EvviDexListTypeToken. Headers, params, base URL and converter all come from one request object,
 * so they stay consistent.
 */
package app.evvidex.ui

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.EvviDexGroupBean
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class EvviDexConfigurationListRepository : AppBaseHolder() {

    /**
     * keyword is nullable and is handed straight to addParam.
     */
    suspend fun getEvviDexConfigurationList(keyword: String?): HttpResult<List<EvviDexGroupBean>> {
        val api = ApiEndpoint.GET_NEWS_SCENE_CONFIGURATION_LIST.path

        val request = SimpleRequest().apply {
            addParam("keyword", keyword)
        }
        // The keyword added above travels in request.params.
        val response: retrofit2.Response<okhttp3.ResponseBody> = request.createService().get(request.baseUrl + api, request.headers, request.params)
        val converter = request.converter
        val body = converter.responseBody(response)
        // The token keeps the full generic type, so the converter gets
        // HttpResult<List<EvviDexGroupBean>> and not an erased class.
        val type = EvviDexListTypeToken().type
        // Decode the body according to the expected result type
        return when {
            type == String::class.java -> body?.string() as HttpResult<List<EvviDexGroupBean>>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<List<EvviDexGroupBean>>
            type == Response::class.java -> response as HttpResult<List<EvviDexGroupBean>>
            else -> converter.convert(body, type)
        }
    }
}
