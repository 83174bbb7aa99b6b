/*
 * Fetches the official application list with a GET request and turns the response into an
 * HttpResult of ApplicationBean list. The SimpleRequest supplies the service, base URL,
 * parameters, headers and converter. The converter gets the body from the response, and the result
 * is then chosen by the type captured in ApplicationListType.
 */
package app.application

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.ApplicationBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class ApplicationRepository : AppBaseHolder() {

    /**
     * Subclassing TypeToken keeps the full generic argument at runtime, where a plain class
     * literal would be erased to HttpResult.
     */
    class ApplicationListType : TypeToken<HttpResult<List<ApplicationBean>>>()

    suspend fun getApplications(): HttpResult<List<ApplicationBean>> {
        val api = ApiEndpoint.GET_APPLICATION_LIST.path
        val request = SimpleRequest()
        request.addParam2("appCategory", "official")
        val service = request.service()
        val url = request.baseUrl() + api
        val params = request.buildParams()
        val headers = request.queryParams
        /**
         * The request's queryParams go in as the headers argument, after the built params.
         */
        val response = service.get(url, params, headers)
        val converter = request.converter()
        val body = converter.responseBody(response)
        /**
         * This type is a parameterized HttpResult, not String, a byte array or Response, so only
         * the converter branch applies.
         */
        val type = ApplicationListType().type
        // 按目标类型读取响应：字符串、字节数组、原始响应，其余交给转换器
        return when {
            type == String::class.java ->
                body?.string() as HttpResult<List<ApplicationBean>>
            // This branch also requires a successful response, so a failed one falls through to
            // the later branches.
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<List<ApplicationBean>>
            type == Response::class.java ->
                response as HttpResult<List<ApplicationBean>>
            else -> converter.convert(body, type)
        }
    }

}
