/*
 * Sends a device-delete request with a single id parameter and turns the reply into an HttpResult.
 * deleteDevice chooses a service call based on which of the RequestParams maps are filled. It then
 * gives the raw response to the params' converter. The type captured by HttpResultTypeToken
 * decides how that body is shaped into the return value.
 */
package app.equipment.delete

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.norvivex.slm.bean.vo.HttpResult
import httpclient.request.RequestParams
import java.lang.reflect.GenericArrayType

class DeviceRepository : AppBaseHolder() {

    suspend fun deleteDevice(id: String): HttpResult<Any?> {
        // The endpoint path is joined to baseUrl() in each branch below.
        val url = ApiEndpoint.DELETE_DEVICE.path

        val httpArgs = RequestParams().apply {
            add("id", id)
        }

        // 按查询参数与请求体参数是否为空选择请求方法
        val requestInfo = with(httpArgs) {
            // If both maps are filled, query and body are sent together. If only the body is
            // filled, it goes alone. Anything else, including both maps empty, falls through to a
            // query-only request.
            when {
                bodyParams.isNotEmpty() && queryParams.isNotEmpty() ->
                    service()
                        .requestWithQueryAndBody(
                            baseUrl() + url,
                            headers(),
                            queryParams,
                            bodyParams
                        )

                bodyParams.isNotEmpty() ->
                    service()
                        .requestWithBody(
                            baseUrl() + url,
                            headers(),
                            bodyParams
                        )

                else ->
                    service()
                        .requestWithQuery(
                            baseUrl() + url,
                            headers(),
                            queryParams
                        )
            }
        }

        // 按目标类型解析响应
        val converter = httpArgs.converter()
        val responseInfo = converter.extractBody(requestInfo)
        // The runtime Type of HttpResult<Any?> is read from the token subclass, and it picks which
        // branch below shapes the result.
        val type = HttpResultTypeToken().type
        return when {
            type == String::class.java -> responseInfo?.string() as HttpResult<Any?>
            // The byte array is returned directly only when requestInfo.isSuccessful is true.
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType &&
                requestInfo.isSuccessful -> responseInfo?.bytes() as HttpResult<Any?>

            type == Response::class.java -> requestInfo as HttpResult<Any?>
            else -> converter.convert(responseInfo, type)
        }
    }

}
