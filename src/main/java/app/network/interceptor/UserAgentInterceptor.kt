/*
 * Replaces any User-Agent header on each outgoing request with one built from a fixed app token,
 * the version string and the device brand and model, then passes the request down the chain.
 */
package app.network.interceptor

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * User-Agent设置拦截器
 * 用于统一设置请求的User-Agent头
 */
class UserAgentInterceptor : Interceptor {
    
    override fun intercept(chain: Interceptor.Chain): Response {
        val outgoingRequest = try {
            val request = chain.request()
            // The header reads like SLM-Pro/1.0.0(Android/brand/model), with no space before the
            // parenthesis.
            val newRequest = request.newBuilder()
                .removeHeader("User-Agent")
                .addHeader(
                    "User-Agent",
                    StringBuffer()
                        .append("SLM-Pro/")
                        .append("1.0.0")
                        .append("(Android/")
                        .append(Build.BRAND)
                        .append("/")
                        .append(Build.MODEL)
                        .append(")")
                        .toString()
                )
                .build()
            newRequest
        } catch (throwable: Throwable) {
            // If building the new request throws, the original request is sent unchanged, so a
            // failed header change does not stop the call.
            chain.request()
        }
        return chain.proceed(outgoingRequest)
    }
}
