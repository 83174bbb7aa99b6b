/*
 * Declares a Retrofit DELETE request that carries a body. The URL, headers and query map are given
 * per call, and the raw response is returned unparsed.
 */
package app.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 删除接口
 */
interface DeleteService {
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteResource(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap args: HashMap<String, Any>,
        @Body body: Any
    ): Response<ResponseBody>
}
