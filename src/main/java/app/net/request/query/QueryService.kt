package app.net.request.query

import OooOOo.o00000OO.OooO00o
import OooOOo.o00000OO.OooO0O0
import OooOOo.o00000OO.OooOOOO_2
import OooOOo.o00000OO.o00oO0o
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.HTTP
import retrofit2.http.Url

interface QueryService {
    @OooO0O0
    suspend fun query(
        @Url url: String,
        @OooOOOO_2 params: HashMap<String, Any>,
        @o00oO0o headers: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * hasBody = true lets Retrofit attach the fields map to a DELETE.
     */
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteWithBody(
        @Url url: String,
        @OooOOOO_2 params: HashMap<String, Any>,
        @o00oO0o headers: HashMap<String, Any>,
        @OooO00o fields: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * Same as deleteWithBody, but sends no headers map.
     */
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun deleteQuery(
        @Url url: String,
        @OooOOOO_2 params: HashMap<String, Any>,
        @OooO00o fields: HashMap<String, Any>
    ): Response<ResponseBody>
}
