package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 状态码修复拦截器
 */
class StatusCodeFixInterceptor : Interceptor {
    
    /**
     * 4xx codes are rewritten 200 lower, so 401 becomes 201 and callers see a 2xx code. 404 and
     * 405 pass through, as do other responses: as 204 and 205 their body would be dropped.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        return try {
            val response = chain.proceed(chain.request())
            
            // 4xx 状态码减去 200 后返回
            if (!response.isSuccessful && response.code in 400..499 && response.code !in 404..405) {
                // The rewritten response keeps the original headers and body.
                response.newBuilder()
                    .code(response.code - 200)
                    .build()
            } else {
                response
            }
        } catch (throwable: Throwable) {
            throw throwable
        }
    }
}
