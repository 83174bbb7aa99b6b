/*
 * Runs the three HTTP calls behind layout configuration: search applications by keyword, fetch the
 * common-application list, and post the chosen common applications. Each method builds a request
 * object, creates a service from it, and sends a GET or POST to the request's base URL plus an
 * endpoint path. The same request's converter then extracts the response body. A `when` on the
 * target type, taken from a nested TypeToken subclass, chooses how to turn that body or response
 * into the returned HttpResult. The methods share no state; each call builds its own request,
 * service and converter.
 */
package app.layoutconfig.update

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.bean.LayoutConfigCommonApplicationFormBean
import com.norvivex.slm.bean.LayoutConfigForm
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class LayoutConfigRepository : AppBaseHolder() {

    /**
     * 获得应用列表
     */
    suspend fun getLayoutConfigApplicationList(keyword: String?): HttpResult<List<LayoutConfigApplicationBean>?> {
        val path = ApiEndpoint.GET_LAYOUT_CONFIG_APPLICATION_LIST.path
        val request = SimpleRequest()
        request.addParam("keyword", keyword)
        // The service is created only after the keyword parameter has been added, so the GET below
        // carries that parameter.
        val service = request.createService()
        val response = service.get(request.baseUrl + path, request.headers, request.queryParams)
        // The converter from this same request both extracts the body here and decodes it in the
        // fallback branch.
        val converter = request.converter()
        val body = converter.responseBody(response)
        // The runtime type is the full generic HttpResult<List<LayoutConfigApplicationBean>> kept
        // by the TypeToken subclass, not an erased class.
        val type = ApplicationListResultType().type
        // 按目标类型转换响应
        return when {
            type == String::class.java ->
                body?.string() as HttpResult<List<LayoutConfigApplicationBean>?>
            // The byte-array branch also requires response.isSuccessful; when that is false,
            // evaluation falls through to the later branches.
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<List<LayoutConfigApplicationBean>?>
            type == Response::class.java ->
                response as HttpResult<List<LayoutConfigApplicationBean>?>
            else -> converter.convert(body, type)
        }
    }

    /**
     * 获取常用应用列表
     */
    suspend fun getCommonApplicationList(): HttpResult<List<LayoutConfigCommonApplicationFormBean>?> {
        // This follows the same flow as the keyword search but adds no parameters, so only the
        // request's own headers and query parameters are sent.
        val path = ApiEndpoint.GET_LAYOUT_CONFIG_COMMON_APPLICATION_LIST.path
        val request = SimpleRequest()
        val service = request.createService()
        val response = service.get(request.baseUrl + path, request.headers, request.queryParams)
        val converter = request.converter()
        val body = converter.responseBody(response)
        // The target type is the generic HttpResult<List<LayoutConfigCommonApplicationFormBean>>,
        // not the LayoutConfigForm type that the setter takes.
        val type = CommonApplicationListResultType().type
        // 按目标类型转换响应
        return when {
            type == String::class.java ->
                body?.string() as HttpResult<List<LayoutConfigCommonApplicationFormBean>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<List<LayoutConfigCommonApplicationFormBean>?>
            type == Response::class.java ->
                response as HttpResult<List<LayoutConfigCommonApplicationFormBean>?>
            else -> converter.convert(body, type)
        }
    }

    /**
     * 设置常用应用
     */
    suspend fun setCommonApplicationList(list: List<LayoutConfigForm>?): HttpResult<Any?> {
        val path = ApiEndpoint.POST_SET_COMMON_APPLICATION_LIST.path
        val request = MapRequest()
        // Each form becomes a map whose formCode is sent under the key code. For example, two
        // forms yield [{appId, code}, {appId, code}].
        val itemList = list?.map {
            HashMap<String, Any?>().apply {
                put("appId", it.appId)
                put("code", it.formCode)
            }
        }
        // A null list gives a null itemList, and an empty list gives an empty one. Either way no
        // itemList parameter is added and the POST goes out without it.
        if (!itemList.isNullOrEmpty()) {
            request.addParam3("itemList", itemList)
        }
        val service = request.createService()
        // The POST sends headers, body parameters and query parameters, so itemList travels among
        // the body parameters built by MapRequest.
        val response = service.post(request.baseUrl + path, request.headers(), request.bodyParams, request.queryParams)
        val converter = request.converter()
        val body = converter.responseBody(response)
        // The data is left untyped because only the HttpResult envelope is read from this call.
        val type = AnyResultType().type
        // 按目标类型转换响应
        return when {
            type == String::class.java ->
                body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java ->
                response as HttpResult<Any?>
            else -> converter.convert(body, type)
        }
    }

    /**
     * Subclassing TypeToken keeps the generic type argument at runtime, which a plain class
     * literal would lose to erasure.
     */
    class ApplicationListResultType :
        TypeToken<HttpResult<List<LayoutConfigApplicationBean>>>()

    class CommonApplicationListResultType :
        TypeToken<HttpResult<List<LayoutConfigCommonApplicationFormBean>>>()

    class AnyResultType : TypeToken<HttpResult<Any>>()
}
