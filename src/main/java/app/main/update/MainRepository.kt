package app.main.update

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.simple.SimpleRequest
import okhttp3.Response

import com.norvivex.slm.bean.LowCodeFixedApplicationInfo
import com.norvivex.slm.bean.vo.HttpResult

import java.lang.reflect.GenericArrayType

class MainRepository : AppBaseHolder() {

    @Suppress("UNCHECKED_CAST")
    suspend fun getLowCodeFixedApplicationInfo(): HttpResult<List<LowCodeFixedApplicationInfo.Application>?> {
        // This URL takes no format arguments, and no query parameters are added.
        val url = ApiEndpoint.GET_FIXED_APPLICATION_INFO.path
        val request = SimpleRequest()
        val response = request.service().get(request.baseUrl() + url, request.headers(), request.queryParams)
        val converter = request.converter()
        val body = converter.body(response)
        // The token keeps the full generic type, which a plain Class would lose to erasure.
        val type = LowCodeInfoResultTypeToken().type
        // Raw text, raw bytes and the raw response are returned as they are; anything else goes through the converter
        return when {
            type === String::class.java ->
                body?.string() as HttpResult<List<LowCodeFixedApplicationInfo.Application>?>
            // Bytes are returned raw only when response.isSuccessful is also true; otherwise the
            // converter handles them.
            type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<List<LowCodeFixedApplicationInfo.Application>?>
            // Matches only when the requested type is exactly Response.
            type === Response::class.java ->
                response as HttpResult<List<LowCodeFixedApplicationInfo.Application>?>
            else ->
                converter.convert(body, type)
        }
    }

}
