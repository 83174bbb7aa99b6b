package app.cascade.data

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.query.QueryRequest
import okhttp3.Response

import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.vo.HttpResult

import java.lang.reflect.GenericArrayType

class CascadeRepository : AppBaseHolder() {

    @Suppress("UNCHECKED_CAST")
    suspend fun getCascades(keyword: String?, parentCode: String?, code: String?): HttpResult<List<CascadeBean>?> {
        // parentCode and code fill the URL template's placeholders in that order.
        val url = String.format(ApiEndpoint.GET_CASCADE_LIST.path, parentCode, code)
        val request = QueryRequest()
        request.addParam("keyword", keyword)
        val response = request.service().query(request.baseUrl() + url, request.headers(), request.params)
        val converter = request.converter()
        val body = converter.body(response)
        // The token keeps the full generic type, which a plain Class would lose to erasure.
        val type = CascadeResultTypeToken().type
        // Raw text, raw bytes and the raw response are returned as they are; anything else goes through the converter
        return when {
            type === String::class.java ->
                body?.string() as HttpResult<List<CascadeBean>?>
            // Bytes are returned raw only when response.isSuccessful() is also true; otherwise the
            // converter handles them.
            type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful() ->
                body?.bytes() as HttpResult<List<CascadeBean>?>
            // Matches only when the requested type is exactly Response.
            type === Response::class.java ->
                response as HttpResult<List<CascadeBean>?>
            else ->
                converter.convert(body, type)
        }
    }

}
