/*
 * Sends a GET request for app update information to the update endpoint, passing the user's token,
 * a version and a client type as query parameters. The response body is then shaped according to
 * the target type taken from CheckAppUpdateTypeToken.
 */
package app.repository

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.lowcode.cache.UserInfoStore
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.AppUpdateInfo
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import okhttp3.Response

class CheckAppUpdateRepository : AppBaseHolder() {
    @Suppress("UNCHECKED_CAST")
    suspend fun checkAppUpdate(): HttpResult<AppUpdateInfo?> {
        val path: String = ApiEndpoint.GET_APP_UPDATE.path
        val request = SimpleRequest().apply {
            // The token is null when no user info is stored.
            val userInfo = UserInfoStore.userInfo
            addParam2("token", userInfo?.token)
            // The version and the client type sent are fixed literals. They are not read from the
            // installed package.
            val version: String? = "1.0.0"
            addParam2("version", version)
            val type: String? = "SLM_ANDROID"
            addParam2("type", type)
        }
        // Headers and query parameters are read after the apply block, so all three parameters are
        // already on the request.
        val response = request.service().get(request.baseUrl() + path, request.headers, request.queryParams)
        val converter = request.converter()
        val body = converter.body(response)
        // 按目标类型解析响应
        val type = CheckAppUpdateTypeToken().type
        // The target type selects the result: a raw string, bytes from a successful response, or
        // the raw Response. Any other type, such as this HttpResult token, is decoded by the
        // converter.
        return when {
            type == String::class.java -> body?.string() as HttpResult<AppUpdateInfo?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<AppUpdateInfo?>
            type == Response::class.java -> response as HttpResult<AppUpdateInfo?>
            else -> converter.convert(body, type)
        }
    }
}
