/*
 * A single GET endpoint to a per-call URL, sending a header map and query parameters but no body.
 */
package app.net.request.simple

import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Url

interface SimpleService {
    @GET
    suspend fun get(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap queries: HashMap<String, Any>
    ): Response<ResponseBody>
}
