package app.cascade.data

import app.net.ApiUrl
import app.net.repository.BaseRepository
import lib.http.request.QueryRequest
import OooOOOO.o0000Ooo

import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.vo.HttpResult

import java.lang.reflect.GenericArrayType

class CascadeRepository : BaseRepository() {

    @Suppress("UNCHECKED_CAST")
    suspend fun getCascades(keyword: String?, parentCode: String?, code: String?): HttpResult<List<CascadeBean>?> {
        // parentCode and code fill the URL template's placeholders in that order.
        val url = String.format(ApiUrl.GET_CASCADE_LIST.url(), parentCode, code)
        val request = QueryRequest()
        request.addParam("keyword", keyword)
        val response = request.service().execute(request.baseUrl() + url, request.params(), request.headers)
        val converter = request.converter()
        val body = converter.body(response)
        // The token keeps the full generic type, which a plain Class would lose to erasure.
        val type = CascadeResultTypeToken().type
        // Raw text, raw bytes and the raw response are returned as they are; anything else goes through the converter
        return when {
            type === String::class.java ->
                body?.OooOOo0() as HttpResult<List<CascadeBean>?>
            // Bytes are returned raw only when response.OooO00o() is also true; otherwise the
            // converter handles them.
            type is GenericArrayType && type.genericComponentType === Byte::class.javaPrimitiveType && response.OooO00o() ->
                body?.OooO0O0() as HttpResult<List<CascadeBean>?>
            // Matches only when the requested type is exactly o0000Ooo.
            type === o0000Ooo::class.java ->
                response as HttpResult<List<CascadeBean>?>
            else ->
                converter.convert(body, type)
        }
    }

}
