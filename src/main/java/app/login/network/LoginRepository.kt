/*
 * Wraps the login-related HTTP calls: checking a first-login captcha, logging in by SMS code,
 * password or WeChat code, fetching a login auth code, WeChat login info and a tenant ID. Each
 * suspend method builds a new SimpleRequest or MapRequest, fills its params and headers, and sends
 * a GET or POST to baseUrl() plus the endpoint path. It then takes the body from the request's
 * converter and decodes it into the type captured by one of the nested TypeToken classes. The
 * methods share no state, so they can be called in any order.
 */
package app.login.network

import okhttp3.Response
import app.api.endpoint.ApiEndpoint.GET_CHECK_FIRST_LOGIN_CODE
import app.api.endpoint.ApiEndpoint.GET_LOGIN_AUTH_CODE
import app.api.endpoint.ApiEndpoint.GET_QUERY_TENANT_ID
import app.api.endpoint.ApiEndpoint.POST_CODE_LOGIN
import app.api.endpoint.ApiEndpoint.POST_PASSWORD_LOGIN
import app.api.endpoint.ApiEndpoint.POST_WECHAT_LOGIN
import app.api.endpoint.ApiEndpoint.POST_WECHAT_LOGIN_INGO
import app.http.header.UserInfoHeaderProvider
import app.map.util.PushServiceHolder
import app.remote.user.UserRemoteRepository
import app.ext.encryptAesBase64
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.LoginResult
import com.norvivex.slm.bean.WeChatLoginInfo
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

/**
 * Declares no fields of its own, and every call builds its own request object. It is open so that
 * subclasses can reuse these calls through UserRemoteRepository.
 */
open class LoginRepository : UserRemoteRepository() {

    /**
     * 获取检查是否首次登陆验证码
     *
     * @param account 账号
     * @param captcha 验证码
     */
    suspend fun checkFirstLoginCode(
        account: String,
        captcha: String
    ): HttpResult<Boolean> {
        val path = GET_CHECK_FIRST_LOGIN_CODE.path
        val request = SimpleRequest()
        // Both values are added with addParam2 before createService(). The GET then passes only
        // headers() and queryParams, with no body.
        request.addParam2("account", account)
        request.addParam2("captcha", captcha)
        val response = request.createService().get(
            "${request.baseUrl()}$path",
            request.headers(),
            request.queryParams
        )
        val converter = request.converter()
        val body = converter.body(response)
        // This type is a parameterized HttpResult<Boolean>. It is not String, a byte array or
        // okhttp3.Response, so of the branches below only the else branch matches, and
        // converter.convert decodes the body.
        val type = BooleanResultType().type
        // 按目标类型解析响应
        return when {
            // Matches only when the token's type is exactly String. The nested tokens used in this
            // class all resolve to LoginResult or a parameterized HttpResult.
            type == String::class.java -> body?.string() as HttpResult<Boolean>
            type is GenericArrayType &&
                type.genericComponentType == Byte::class.javaPrimitiveType &&
                response.isSuccessful -> body?.bytes() as HttpResult<Boolean>
            type == Response::class.java -> response as HttpResult<Boolean>
            else -> converter.convert(body, type)
        }
    }


    /**
     * 验证码登陆
     *
     * @param tenantId 企业code
     * @param mobile 账号 手机号
     * @param code 验证码
     * @param uniqueId uuid
     */
    suspend fun codeLogin(
        tenantId: String?,
        mobile: String,
        code: String,
        uniqueId: String?
    ): LoginResult {
        val path = POST_CODE_LOGIN.path
        val request = MapRequest()
        request.addTag(UserInfoHeaderProvider.TAG)
        // The same fixed Basic value is sent under the Authorization param by codeLogin,
        // passwordLogin and wechatLogin.
        request.addParam("Authorization", "Basic cGlnOnBpZw==")
        request.addParam("TENANT-ID", tenantId)
        request.addParam("DEVICE-TYPE", "ANDROID")
        // Falls back to an empty string when pushService or its deviceId is null, so the param is
        // still added.
        request.addParam("DEVICE-ID", PushServiceHolder.pushService?.deviceId ?: "")
        request.addHeader("grant_type","mobile")
        // The mobile number gets an "SMS@" prefix, so "123" is sent as "SMS@123". The grant fields
        // here go through addHeader, while passwordLogin and wechatLogin use addParam3.
        request.addHeader("mobile","SMS@$mobile")
        request.addHeader("code",code)
        request.addHeader("unique_id",uniqueId)
        // Only MapRequest calls pass bodyParams. SimpleRequest calls send headers and params
        // alone.
        val response = request.createService().post(
            "${request.baseUrl()}$path",
            request.headers(),
            request.bodyParams,
            request.queryParams
        )
        val converter = request.converter()
        val body = converter.body(response)
        // The token names LoginResult directly, not HttpResult<LoginResult>, so the decoded object
        // is returned without a result wrapper.
        val type = codeLoginResultType().type
        // 按目标类型解析响应
        return when {
            type == String::class.java -> body?.string() as LoginResult
            type is GenericArrayType &&
                type.genericComponentType == Byte::class.javaPrimitiveType &&
                response.isSuccessful -> body?.bytes() as LoginResult
            type == Response::class.java -> response as LoginResult
            else -> converter.convert(body, type)
        }
    }

    /**
     * Captures LoginResult as a reflective Type for the converter. It is the same type as
     * passwordLoginResultType and wechatLoginResultType.
     */
    class codeLoginResultType: TypeToken<LoginResult>()

    /**
     *  获取登陆授权码 二维码
     *
     */
    suspend fun getLoginAuthCode(
        authKey: String
    ): HttpResult<Any?> {
        /**
         * The key becomes the last path segment: key "abc" yields "<path>/abc", and an empty key
         * leaves a trailing slash.
         */
        val path = "${GET_LOGIN_AUTH_CODE.path}/$authKey"
        val request = SimpleRequest()
        /**
         * No params or headers are added here, so the request carries only what SimpleRequest
         * supplies by itself.
         */
        val response = request.createService().get(
            "${request.baseUrl()}$path",
            request.headers(),
            request.queryParams
        )
        val converter = request.converter()
        val body = converter.body(response)
        val type = ObjectResultType().type
        // 按目标类型解析响应
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType &&
                type.genericComponentType == Byte::class.javaPrimitiveType &&
                response.isSuccessful -> body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.convert(body, type)
        }
    }

    /**
     *  获取登陆授权码 微信
     *
     */
    suspend fun getWeChatLoginInfo(
        token:String,
        tenantId: String?
    ): HttpResult<WeChatLoginInfo?> {
        val path = POST_WECHAT_LOGIN_INGO.path
        val request = SimpleRequest()
        request.addTag(UserInfoHeaderProvider.TAG)
        // The token is prefixed with "Bearer ", so "t1" is sent as "Bearer t1".
        request.addParam("Authorization", "Bearer $token")
        // A null tenantId is sent as an empty string, whereas the login methods pass tenantId
        // through as it is.
        request.addParam("TENANT-ID", tenantId ?: "" )
        val response = request.createService().get(
            "${request.baseUrl()}$path",
            request.headers(),
            request.queryParams
        )
        val converter = request.converter()
        val body = converter.body(response)
        val type = WeChatLoginInfoResultType().type
        // 按目标类型解析响应
        return when {
            type == String::class.java -> body?.string() as HttpResult<WeChatLoginInfo?>
            type is GenericArrayType &&
                type.genericComponentType == Byte::class.javaPrimitiveType &&
                response.isSuccessful -> body?.bytes() as HttpResult<WeChatLoginInfo?>
            type == Response::class.java -> response as HttpResult<WeChatLoginInfo?>
            else -> converter.convert(body, type)
        }
    }

    /**
     * Its type argument is non-null WeChatLoginInfo, while the method returns
     * HttpResult<WeChatLoginInfo?>. The generic type is erased at runtime, so the decoded object
     * is returned as is.
     */
    class WeChatLoginInfoResultType : TypeToken<HttpResult<WeChatLoginInfo>>()

    /**
     * 获取 公司ID
     *
     */
    suspend fun queryTenantId(
        key:String
    ): HttpResult<String?> {
        /**
         * As in getLoginAuthCode, the key is appended as a path segment with no params added.
         */
        val path = "${GET_QUERY_TENANT_ID.path}/$key"
        val request = SimpleRequest()
        val response = request.createService().get(
            "${request.baseUrl()}$path",
            request.headers(),
            request.queryParams
        )
        val converter = request.converter()
        val body = converter.body(response)
        /**
         * HttpResult<String> is a parameterized type, so the else branch decodes the body.
         */
        val type = StringResultType().type
        // 按目标类型解析响应
        return when {
            type == String::class.java -> body?.string() as HttpResult<String?>
            type is GenericArrayType &&
                type.genericComponentType == Byte::class.javaPrimitiveType &&
                response.isSuccessful -> body?.bytes() as HttpResult<String?>
            type == Response::class.java -> response as HttpResult<String?>
            else -> converter.convert(body, type)
        }
    }

    /**
     * 账号密码登录
     *
     * @param tenantId 企业 code
     * @param username 账号
     * @param password 密码
     * @param uniqueId uuid
     */
    suspend fun passwordLogin(
        tenantId: String?,
        username: String,
        password: String?,
        uniqueId: String?
    ): LoginResult {
        val path = POST_PASSWORD_LOGIN.path
        val request = MapRequest()
        request.addTag(UserInfoHeaderProvider.TAG)
        request.addParam("Authorization", "Basic cGlnOnBpZw==")
        // tenantId may be null here and is handed to addParam unchanged.
        request.addParam("TENANT-ID", tenantId)
        request.addParam("DEVICE-TYPE", "ANDROID")
        request.addParam("DEVICE-ID", PushServiceHolder.pushService?.deviceId ?: "")
        // The grant fields go through addParam3 and are sent in the POST along with headers(),
        // bodyParams and queryParams.
        request.addParam3("grant_type","password")
        request.addParam3("username",username)
        // A null password is passed on as null. A non-null one is always run through
        // encryptAesBase64 first, so its plain text is never added.
        request.addParam3("password",password?.encryptAesBase64())
        // uniqueId may be null and is passed on unchanged, as in codeLogin.
        request.addParam3("unique_id",uniqueId)
        val response = request.createService().post(
            "${request.baseUrl()}$path",
            request.headers(),
            request.bodyParams,
            request.queryParams
        )
        val converter = request.converter()
        val body = converter.body(response)
        val type = passwordLoginResultType().type
        // 按目标类型解析响应
        return when {
            type == String::class.java -> body?.string() as LoginResult
            type is GenericArrayType &&
                type.genericComponentType == Byte::class.javaPrimitiveType &&
                response.isSuccessful -> body?.bytes() as LoginResult
            type == Response::class.java -> response as LoginResult
            else -> converter.convert(body, type)
        }
    }

    class passwordLoginResultType: TypeToken<LoginResult>()

    /**
     * 微信登陆
     *
     * @param wxCode 微信 code
     */
    suspend fun wechatLogin(
        wxCode: String
    ): LoginResult {
        val path = POST_WECHAT_LOGIN.path
        val request = MapRequest()
        request.addTag(UserInfoHeaderProvider.TAG)
        request.addParam("Authorization", "Basic cGlnOnBpZw==")
        request.addParam("DEVICE-TYPE", "ANDROID")
        request.addParam("DEVICE-ID", PushServiceHolder.pushService?.deviceId ?: "")
        request.addParam3("grant_type", "mobile")
        /**
         * The WeChat code is prefixed with "WXV2@", so "x9" is sent as "WXV2@x9". Unlike the other
         * logins, no TENANT-ID or unique_id is added.
         */
        request.addParam3("mobile", "WXV2@$wxCode")
        val response = request.createService().post(
            "${request.baseUrl()}$path",
            request.headers(),
            request.bodyParams,
            request.queryParams
        )
        val converter = request.converter()
        val body = converter.body(response)
        /**
         * A new token instance is created on each call only to read its captured Type.
         */
        val type = wechatLoginResultType().type
        // 按目标类型解析响应
        return when {
            type == String::class.java -> body?.string() as LoginResult
            type is GenericArrayType &&
                type.genericComponentType == Byte::class.javaPrimitiveType &&
                response.isSuccessful -> body?.bytes() as LoginResult
            type == Response::class.java -> response as LoginResult
            else -> converter.convert(body, type)
        }
    }

    class wechatLoginResultType: TypeToken<LoginResult>()

    /**
     * Used by getLoginAuthCode, so the payload is left as whatever the converter produces for
     * Any?.
     */
    class ObjectResultType : TypeToken<HttpResult<Any?>>()

    /**
     * Used by queryTenantId to decode the payload as a String inside HttpResult.
     */
    class StringResultType : TypeToken<HttpResult<String>>()

    /**
     * Used by checkFirstLoginCode to decode the payload as a Boolean inside HttpResult.
     */
    class BooleanResultType : TypeToken<HttpResult<Boolean>>()

}
