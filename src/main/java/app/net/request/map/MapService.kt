package app.net.request.map

import retrofit2.http.Body
import retrofit2.http.PartMap
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.QueryMap
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Url

/**
 * Every map parameter is non-nullable, so pass empty maps when nothing is sent.
 */
interface MapService {
    @POST
    suspend fun submit(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap queries: HashMap<String, Any>,
        @Body fields: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * submit with the body before the query map, as most repositories pass them.
     */
    @POST
    suspend fun post(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @Body fields: HashMap<String, Any>,
        @QueryMap queries: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * Same annotation as submit plus Multipart; sends parts instead of fields.
     */
    @Multipart
    @POST
    suspend fun upload(
        @Url url: String,
        @HeaderMap headers: HashMap<String, Any>,
        @QueryMap queries: HashMap<String, Any>,
        @PartMap parts: HashMap<String, Any>
    ): Response<ResponseBody>
}
