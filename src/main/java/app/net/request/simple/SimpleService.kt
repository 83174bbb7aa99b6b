package app.net.request.simple

import OooOOo.o00000OO.OooOO0_2
import OooOOo.o00000OO.OooOOOO_2
import OooOOo.o00000OO.o00oO0o
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Url

interface SimpleService {
    @OooOO0_2
    suspend fun get(
        @Url url: String,
        @OooOOOO_2 params: HashMap<String, Any>,
        @o00oO0o headers: HashMap<String, Any>
    ): Response<ResponseBody>
}
