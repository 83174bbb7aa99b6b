/*
 * Requests the application form list from the layout-config endpoint, sending the keyword as a
 * parameter, and turns the raw response into a typed result. AppFormListType keeps the generic
 * HttpResult-of-list type, so the request's converter can deserialize it even though generics are
 * erased at runtime.
 */
package app.appform.select

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import okhttp3.Response

class AppFormRepository : AppBaseHolder() {

    // 应用表单列表类型
    class AppFormListType : TypeToken<HttpResult<List<LayoutConfigApplicationBean>?>>()

    /**
     * 获取应用表单列表
     * @param keyword 关键字搜索
     */
    suspend fun getAppForms(
        keyword: String
    ): HttpResult<List<LayoutConfigApplicationBean>?> {
        val path = ApiEndpoint.GET_LAYOUT_CONFIG_APPLICATION_LIST.path // 获取应用表单列表
        val request = SimpleRequest()
        request.addParam("keyword", keyword) // 关键字
        val service = request.createService()
        /**
         * The full URL is the request's base URL joined with the endpoint path, and the headers
         * and params come from the same request object.
         */
        val response = service.get(request.baseUrl + path, request.headers, request.params)
        val converter = request.converter
        val body = converter.body(response)
        val type = AppFormListType().type
        // 按目标类型返回文本、字节、原始响应或转换后的结果
        return when {
            type == String::class.java ->
                body?.string() as HttpResult<List<LayoutConfigApplicationBean>?>
            // Bytes are read only when the component type is Byte and the response succeeded, so a
            // failed response falls through to the later branches.
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful() ->
                body?.bytes() as HttpResult<List<LayoutConfigApplicationBean>?>
            type == Response::class.java ->
                response as HttpResult<List<LayoutConfigApplicationBean>?>
            else -> converter.convert(body, type)
        }
    }

}
