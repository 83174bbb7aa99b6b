package app.net.request.map

import OooOOo.o00000OO.OooO00o
import OooOOo.o00000OO.OooO0o
import OooOOo.o00000OO.OooOOOO_2
import OooOOo.o00000OO.OooO_2
import OooOOo.o00000OO.o000oOoO
import OooOOo.o00000OO.o00oO0o
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Url

/**
 * Every map parameter is non-nullable, so pass empty maps when nothing is sent.
 */
interface MapService {
    @o000oOoO
    suspend fun submit(
        @Url url: String,
        @OooOOOO_2 params: HashMap<String, Any>,
        @o00oO0o headers: HashMap<String, Any>,
        @OooO00o fields: HashMap<String, Any>
    ): Response<ResponseBody>

    /**
     * Same annotation as submit plus OooO_2; sends parts instead of fields.
     */
    @OooO_2
    @o000oOoO
    suspend fun upload(
        @Url url: String,
        @OooOOOO_2 params: HashMap<String, Any>,
        @o00oO0o headers: HashMap<String, Any>,
        @OooO0o parts: HashMap<String, Any>
    ): Response<ResponseBody>
}
