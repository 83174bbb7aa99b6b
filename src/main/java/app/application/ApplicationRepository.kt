package app.application

import OooOOOO.o0000Ooo
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.error.TypeToken
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.ApplicationBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class ApplicationRepository : AppBaseHolder() {

    /**
     * The subclass keeps the full generic type at runtime for the converter.
     */
    class ApplicationListType : TypeToken<HttpResult<List<ApplicationBean>>>()

    suspend fun getApplications(): HttpResult<List<ApplicationBean>> {
        val api = ApiEndpoint.GET_APPLICATION_LIST.path
        val request = SimpleRequest()
        request.addParam2("appCategory", "official")
        val service = request.service()
        val url = request.baseUrl() + api
        val params = request.buildParams()
        val headers = request.headers
        val response = service.execute(url, params, headers)
        val converter = request.converter()
        val body = converter.responseBody(response)
        /**
         * This type is a parameterized HttpResult, not String, a byte array or o0000Ooo, so only
         * the converter branch applies.
         */
        val type = ApplicationListType().type
        // 按目标类型读取响应：字符串、字节数组、原始响应，其余交给转换器
        return when {
            type == String::class.java ->
                body?.OooOOo0() as HttpResult<List<ApplicationBean>>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.OooO00o() ->
                body?.OooO0O0() as HttpResult<List<ApplicationBean>>
            type == o0000Ooo::class.java ->
                response as HttpResult<List<ApplicationBean>>
            else -> converter.convert(body, type)
        }
    }

}
