/*
 * Declares two Retrofit POST calls that take their full URL and headers from each caller.
 */
package app.network.api

import retrofit2.http.FormUrlEncoded
import app.http.body.ProgressRequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface SyncService {
    /**
     * 数据上传接口
     */
    @POST
    suspend fun postData(
        @Url url: String,
        @HeaderMap headers: HashMap<String, String>,
        @Body body: ProgressRequestBody
    ): Response<Any>

    /**
     * Sends warningId as a form field and returns the body directly, so Retrofit throws on a
     * non-2xx response instead of returning it.
     */
    @POST
    @FormUrlEncoded
    suspend fun reportWarning(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any?>,
        @Field("warningId") warningId: String,
    ): ResponseBody
}
