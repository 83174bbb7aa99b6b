/*
 * Retrofit PUT endpoints to a URL given per call: fetch sends headers and a body, send sends
 * headers and query parameters, and sendWithHeaders sends all three.
 */
package app.net.request.mixed

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import retrofit2.http.PUT
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Url

interface MixedService {
    @PUT
    suspend fun fetch(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body fields: HashMap<String, Any>
    ): Response<ResponseBody>

    @PUT
    suspend fun send(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap queries: HashMap<String, Any>
    ): Response<ResponseBody>

    @PUT
    suspend fun sendWithHeaders(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap queries: HashMap<String, Any>,
        @Body fields: HashMap<String, Any>
    ): Response<ResponseBody>
}
