/*
 * Wraps the user-account endpoints as suspend calls, and each call builds its own request object,
 * so no request state is shared between calls. Every method follows the same path: create a
 * SimpleRequest (a QueryRequest for logout), add any extra parameters, create a service, join the
 * base URL and the endpoint path, send, and turn the response into a body. The body is then mapped
 * to the HttpResult type captured by the matching TypeToken subclass. The dispatch on that type
 * handles String, byte-array, raw Response and JSON targets. With the TypeTokens here the type is
 * a parameterized HttpResult, so the JSON branch supplies the result.
 */
package app.remote.user

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.ext.encryptAesBase64
import app.net.request.query.QueryRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.UserInfo
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

open class UserRemoteRepository :AppBaseHolder() {
    /**
     * Checks whether an account exists by placing the account text directly after the endpoint
     * path. No params2 entries are added, so only the request's own maps go with the GET.
     */
    suspend fun checkAccountExist(account:String):HttpResult<Boolean>{
        val webRequest = SimpleRequest()
        val service = webRequest.createService()
        // The account is joined with a slash and is not encoded here: for account "abc" the URL is
        // baseUrl(), then the endpoint path, then "/abc".
        val url = webRequest.baseUrl() + (ApiEndpoint.GET_CHECK_ACCOUNT_EXIST.path+"/"+account)
        val params = webRequest.buildParams()
        val params2 = webRequest.params2
        // The raw okhttp3 Response is kept because the byte-array branch below checks isSuccessful
        // on it, and the Response branch returns it as is.
        val response = service.get(url, params, params2)
        val jsonConverter = webRequest.jsonConverter
        // toBody may give null, so every branch that reads the body itself uses ?. before string()
        // or bytes().
        val body = jsonConverter.toBody(response)
        // A new instance of the TypeToken subclass yields the full generic type
        // HttpResult<Boolean> as a parameterized type rather than a plain class.
        val targetType = CheckAccountExistType().type
        val result:HttpResult<Boolean>
        // The target type picks how the body becomes the result: a String class reads text, a
        // byte-array type reads raw bytes, Response returns the response itself, and anything else
        // is parsed as JSON.
        result = when(targetType){
            String::class.java->{
                 body?.string() as HttpResult<Boolean>
            }
            is GenericArrayType ->{
                // JSON parsing is skipped only for a byte-array target and only when
                // response.isSuccessful is true. Every other array type is parsed from JSON.
                if (targetType.genericComponentType == Byte::class.javaPrimitiveType) {
                    if (response.isSuccessful) {
                         body?.bytes() as HttpResult<Boolean>
                    } else {
                        jsonConverter.fromJson(body,targetType) as HttpResult<Boolean>
                    }
                } else {
                    jsonConverter.fromJson(body,targetType) as HttpResult<Boolean>
                }
            }
            else ->{
                // The check is an equality test against the okhttp3 Response class; a
                // parameterized type never equals a Class, so HttpResult<Boolean> continues to the
                // JSON parse.
                if (targetType == Response::class.java) {
                     response as HttpResult<Boolean>
                }else{
                    // Worked through for this method, the type is HttpResult<Boolean>: it is not
                    // String, not an array and not Response, so this fromJson call is the one that
                    // produces the result.
                    jsonConverter.fromJson(body,targetType) as HttpResult<Boolean>
                }
            }
        }
        return  result
    }
    /**
     * Checks an email captcha: the email and the code go as the "email" and "captcha" entries of
     * params2, not in the URL path.
     */
    suspend fun checkEmailCode(email:String,code:String):HttpResult<Any>{
        val webRequest = SimpleRequest()
        webRequest.addParam2("email", email)
        webRequest.addParam2("captcha", code)
        val service = webRequest.createService()
        val url = webRequest.baseUrl() + ApiEndpoint.GET_CHECK_RESET_PASSWORD_EMAIL_CODE.path
        val params = webRequest.buildParams()
        // Read after both addParam2 calls, so the GET carries the email and captcha entries added
        // above.
        val params2 = webRequest.params2
        val response = service.get(url, params, params2)
        val jsonConverter = webRequest.jsonConverter
        val body = jsonConverter.toBody(response)
        // Captures HttpResult<Any>; as in the other methods, this parameterized type reaches the
        // final fromJson branch.
        val targetType = CheckEmailCodeType().type
        val result:HttpResult<Any>
        result = when(targetType){
            String::class.java->{
                body?.string() as HttpResult<Any>
            }
            is GenericArrayType ->{
                if (targetType.genericComponentType == Byte::class.javaPrimitiveType) {
                    if (response.isSuccessful) {
                        body?.bytes() as HttpResult<Any>
                    } else {
                        jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                    }
                } else {
                    jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                }
            }
            else ->{
                if (targetType == Response::class.java) {
                    response as HttpResult<Any>
                }else{
                    jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                }
            }
        }
        return  result
    }

    /**
     * Checks an account together with its password, sent through params2 under "account" and
     * "password"; the password is optional.
     */
    suspend fun checkFirstLoginPassword(account:String,password:String?):HttpResult<Boolean>{
        val webRequest = SimpleRequest()
        webRequest.addParam2("account", account)
        // A non-null password is passed through encryptAesBase64 before it is added. A null
        // password is added as null, since let is skipped and the call receives null.
        webRequest.addParam2("password", password?.let { it.encryptAesBase64() })
        val service = webRequest.createService()
        val url = webRequest.baseUrl() + ApiEndpoint.GET_CHECK_FIRST_LOGIN_PASSWORD.path
        val params = webRequest.buildParams()
        val params2 = webRequest.params2
        val response = service.get(url, params, params2)
        val jsonConverter = webRequest.jsonConverter
        val body = jsonConverter.toBody(response)
        val targetType = CheckFirstLoginPasswordType().type
        val result:HttpResult<Boolean>
        result = when(targetType){
            String::class.java->{
                body?.string() as HttpResult<Boolean>
            }
            is GenericArrayType ->{
                if (targetType.genericComponentType == Byte::class.javaPrimitiveType) {
                    if (response.isSuccessful) {
                        body?.bytes() as HttpResult<Boolean>
                    } else {
                        jsonConverter.fromJson(body,targetType) as HttpResult<Boolean>
                    }
                } else {
                    jsonConverter.fromJson(body,targetType) as HttpResult<Boolean>
                }
            }
            else ->{
                if (targetType == Response::class.java) {
                    response as HttpResult<Boolean>
                }else{
                    jsonConverter.fromJson(body,targetType) as HttpResult<Boolean>
                }
            }
        }
        return  result
    }

    /**
     * Same flow as checkEmailCode, with the phone number under "phone" and the code under
     * "captcha".
     */
    suspend fun checkPhoneCode(phone:String,code:String):HttpResult<Any>{
        val webRequest = SimpleRequest()
        webRequest.addParam2("phone", phone)
        webRequest.addParam2("captcha", code)
        val service = webRequest.createService()
        val url = webRequest.baseUrl() + ApiEndpoint.GET_CHECK_RESET_PASSWORD_PHONE_CODE.path
        val params = webRequest.buildParams()
        val params2 = webRequest.params2
        val response = service.get(url, params, params2)
        val jsonConverter = webRequest.jsonConverter
        val body = jsonConverter.toBody(response)
        val targetType = CheckPhoneCodeType().type
        val result:HttpResult<Any>
        result = when(targetType){
            String::class.java->{
                body?.string() as HttpResult<Any>
            }
            is GenericArrayType ->{
                if (targetType.genericComponentType == Byte::class.javaPrimitiveType) {
                    if (response.isSuccessful) {
                        body?.bytes() as HttpResult<Any>
                    } else {
                        jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                    }
                } else {
                    jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                }
            }
            else ->{
                if (targetType == Response::class.java) {
                    response as HttpResult<Any>
                }else{
                    jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                }
            }
        }
        return  result
    }

    /**
     * Requests a phone code; as in checkAccountExist, the input rides in the URL path and no
     * params2 entries are added.
     */
    suspend fun getPhoneCode(phone:String):HttpResult<Any>{
        val webRequest = SimpleRequest()
        val service = webRequest.createService()
        // For phone "123" the URL ends in the endpoint path followed by "/123"; the value is
        // appended as given.
        val url = webRequest.baseUrl() + (ApiEndpoint.GET_SEND_RESET_PASSWORD_PHONE_CODE.path+"/"+phone)
        val params = webRequest.buildParams()
        val params2 = webRequest.params2
        val response = service.get(url, params, params2)
        val jsonConverter = webRequest.jsonConverter
        val body = jsonConverter.toBody(response)
        val targetType = GetPhoneCodeType().type
        val result:HttpResult<Any>
        result = when(targetType){
            String::class.java->{
                body?.string() as HttpResult<Any>
            }
            is GenericArrayType ->{
                if (targetType.genericComponentType == Byte::class.javaPrimitiveType) {
                    if (response.isSuccessful) {
                        body?.bytes() as HttpResult<Any>
                    } else {
                        jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                    }
                } else {
                    jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                }
            }
            else ->{
                if (targetType == Response::class.java) {
                    response as HttpResult<Any>
                }else{
                    jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                }
            }
        }
        return  result
    }

    /**
     * Email counterpart of getPhoneCode: the email text, including any @ or dots, is appended
     * after a slash without change.
     */
    suspend fun getEmailCode(email:String):HttpResult<Any>{
        val webRequest = SimpleRequest()
        val service = webRequest.createService()
        val url = webRequest.baseUrl() + (ApiEndpoint.GET_SEND_RESET_PASSWORD_EMAIL_CODE.path+"/"+email)
        val params = webRequest.buildParams()
        val params2 = webRequest.params2
        val response = service.get(url, params, params2)
        val jsonConverter = webRequest.jsonConverter
        val body = jsonConverter.toBody(response)
        val targetType = GetEmailCodeType().type
        val result:HttpResult<Any>
        result = when(targetType){
            String::class.java->{
                body?.string() as HttpResult<Any>
            }
            is GenericArrayType ->{
                if (targetType.genericComponentType == Byte::class.javaPrimitiveType) {
                    if (response.isSuccessful) {
                        body?.bytes() as HttpResult<Any>
                    } else {
                        jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                    }
                } else {
                    jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                }
            }
            else ->{
                if (targetType == Response::class.java) {
                    response as HttpResult<Any>
                }else{
                    jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                }
            }
        }
        return  result
    }

    /**
     * Takes no arguments, so the request carries only what SimpleRequest itself builds; the body
     * is parsed into HttpResult<UserInfo>.
     */
    suspend fun getUserInfo():HttpResult<UserInfo>{
        val webRequest = SimpleRequest()
        val service = webRequest.createService()
        val url = webRequest.baseUrl() + ApiEndpoint.GET_USER_INFO.path
        val params = webRequest.buildParams()
        val params2 = webRequest.params2
        val response = service.get(url, params, params2)
        val jsonConverter = webRequest.jsonConverter
        val body = jsonConverter.toBody(response)
        val targetType = GetUserInfoType().type
        val result:HttpResult<UserInfo>
        result = when(targetType){
            String::class.java->{
                body?.string() as HttpResult<UserInfo>
            }
            is GenericArrayType ->{
                if (targetType.genericComponentType == Byte::class.javaPrimitiveType) {
                    if (response.isSuccessful) {
                        body?.bytes() as HttpResult<UserInfo>
                    } else {
                        jsonConverter.fromJson(body,targetType) as HttpResult<UserInfo>
                    }
                } else {
                    jsonConverter.fromJson(body,targetType) as HttpResult<UserInfo>
                }
            }
            else ->{
                if (targetType == Response::class.java) {
                    response as HttpResult<UserInfo>
                }else{
                    jsonConverter.fromJson(body,targetType) as HttpResult<UserInfo>
                }
            }
        }
        return  result
    }
    /**
     * Logs out through a QueryRequest instead of a SimpleRequest; its headers and queryParams maps
     * decide which service call is made.
     */
    suspend fun logout():HttpResult<Any>{
        val webRequest = QueryRequest()
        val service = webRequest.createService()
        val url = webRequest.baseUrl() + ApiEndpoint.DELETE_LOGOUT.path
        val params = webRequest.buildParams()
        // Only when both maps hold entries are they sent together
        val response = if (webRequest.headers.isEmpty()||webRequest.queryParams.isEmpty()){
            if (webRequest.headers.isNotEmpty()){
                // Reached only when queryParams is empty but headers is not, so no queryParams are
                // sent on this path.
                service.deleteQuery(url, params,webRequest.headers)
            }else{
                // Reached whenever headers is empty, whether or not queryParams has entries.
                service.query(url, params,  webRequest.queryParams)
            }
        }else{
            service.deleteWithBody(url, params, webRequest.queryParams, webRequest.headers)
        }
        val jsonConverter = webRequest.jsonConverter
        // From here on the body is handled the same way as in the SimpleRequest methods, using the
        // QueryRequest's own jsonConverter.
        val body = jsonConverter.toBody(response)
        val targetType = LogoutType().type
        val result:HttpResult<Any>
        result = when(targetType){
            String::class.java->{
                body?.string() as HttpResult<Any>
            }
            is GenericArrayType ->{
                if (targetType.genericComponentType == Byte::class.javaPrimitiveType) {
                    if (response.isSuccessful) {
                        body?.bytes() as HttpResult<Any>
                    } else {
                        jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                    }
                } else {
                    jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                }
            }
            else ->{
                if (targetType == Response::class.java) {
                    response as HttpResult<Any>
                }else{
                    jsonConverter.fromJson(body,targetType) as HttpResult<Any>
                }
            }
        }
        return  result
    }
}
