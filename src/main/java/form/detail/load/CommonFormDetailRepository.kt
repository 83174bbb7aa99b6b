/*
 * Fetches one form record's detail over HTTP. FormDetailRepository fills the endpoint path with
 * the three ids, sends a GET through a new SimpleRequest using its base URL, headers and params,
 * and turns the response body into HttpResult<JsonElement?> using the type from
 * FormInfoResultType.
 */
package form.detail.load

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.form.cache.BaseFormRepository
import app.net.request.simple.SimpleRequest
import com.google.gson.JsonElement
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class FormDetailRepository:BaseFormRepository() {
    suspend fun getInfo(appId: String?, formCode: String?, dataId:String?): HttpResult<JsonElement?> {
        // Each null id becomes an empty string, so a null dataId leaves an empty segment where
        // {dataId} was.
        val url = ApiEndpoint.GET_FORM_DETAIL_INFO.path
            .replace("{appId}", appId.orEmpty())
            .replace("{formCode}", formCode.orEmpty())
            .replace("{dataId}",dataId.orEmpty())
        val request = SimpleRequest()
        val service = request.service
        val response = service.get(request.baseUrl + url, request.headers, request.params)
        val converter = request.converter
        val body = converter.toBody(response)
        // The token yields the parameterized type HttpResult<JsonElement?>, which is not String,
        // Response or an array, so the last branch is the one taken.
        val type = FormInfoResultType().type
        // the result is read from the response according to the requested type
        return if (type == String::class.java) {
            body?.string() as HttpResult<JsonElement?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful()) {
            body?.bytes() as HttpResult<JsonElement?>
        } else if (type == Response::class.java) {
            response as HttpResult<JsonElement?>
        } else {
            converter.convert(body, type)
        }
    }
}
