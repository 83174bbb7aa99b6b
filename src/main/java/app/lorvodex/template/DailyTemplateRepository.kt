/*
 * Fetches the daily template list, filtered by name, with a GET request to the template endpoint,
 * and returns it as an HttpResult. fetchTemplate builds the request, sends it, and then reads the
 * response body in a form chosen by the target type: as a raw string, as bytes, as the response
 * itself, or as a value parsed by the request's converter. getTemplateList only forwards to
 * fetchTemplate.
 */
package app.lorvodex.template

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.DailyTemplateListBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class DailyTemplateRepository : AppBaseHolder() {

    /**
     * The template list; a null name asks for every template.
     */
    suspend fun getTemplateList(templateName: String?) = fetchTemplate(templateName)

    suspend fun fetchTemplate(templateName: String?): HttpResult<DailyTemplateListBean> {
        val path = ApiEndpoint.GET_DAILY_TEMPLATE.path
        val request = SimpleRequest().apply {
            addParam2("name", templateName)
        }
        val response = request.createService()
            .get(request.baseUrl + path, request.buildParams(), request.params2)
        val converter = request.converter
        val body = converter.body(response)
        val type = TemplateListTypeToken().type
        // The target type decides how the response is read
        return when {
            type == String::class.java -> body?.string() as HttpResult<DailyTemplateListBean>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<DailyTemplateListBean>
            type == Response::class.java -> response as HttpResult<DailyTemplateListBean>
            else -> converter.convert(body, type)
        }
    }

    /**
     * Subclassing TypeToken keeps the full generic type at runtime, so the converter can parse
     * into HttpResult<DailyTemplateListBean>.
     */
    class TemplateListTypeToken : TypeToken<HttpResult<DailyTemplateListBean>>()

}
