package app.net.request.mixed

import OooOOo.o00000OO.OooO00o
import OooOOo.o00000OO.OooOOOO_2
import OooOOo.o00000OO.o00oO0o
import OooOOo.o00000OO.o0OoOo0
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Url

interface MixedService {
    /**
     * All three methods share this annotation and differ only in which maps they send.
     */
    @o0OoOo0
    suspend fun fetch(
        @Url url: String,
        @OooOOOO_2 params: HashMap<String, Any>,
        @OooO00o fields: HashMap<String, Any>
    ): Response<ResponseBody>

    @o0OoOo0
    suspend fun send(
        @Url url: String,
        @OooOOOO_2 params: HashMap<String, Any>,
        @o00oO0o headers: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * Sends both the headers of send and the fields of fetch.
     */
    @o0OoOo0
    suspend fun sendWithHeaders(
        @Url url: String,
        @OooOOOO_2 params: HashMap<String, Any>,
        @o00oO0o headers: HashMap<String, Any>,
        @OooO00o fields: HashMap<String, Any>
    ): Response<ResponseBody>
}
