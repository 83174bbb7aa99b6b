/*
 * Retrofit DELETE endpoints with headers and a per-call URL: query sends only query parameters,
 * while deleteWithBody and deleteQuery use @HTTP with hasBody set, since plain @DELETE allows no
 * body.
 */
package app.net.request.query

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HeaderMap
import retrofit2.http.QueryMap
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.HTTP
import retrofit2.http.Url

interface QueryService {
    @DELETE
    suspend fun query(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap queries: HashMap<String, Any>
    ): Response<ResponseBody>

    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteWithBody(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap queries: HashMap<String, Any>,
        @Body fields: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * Same as deleteWithBody, but sends no queries map.
     */
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteQuery(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body fields: HashMap<String, Any>
    ): Response<ResponseBody>
}
