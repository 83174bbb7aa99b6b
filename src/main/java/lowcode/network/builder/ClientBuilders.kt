/*
 * Holds OkHttp and Retrofit builders; both must be set before use.
 */
package lowcode.network.builder

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ClientBuilders {
    lateinit var builder: OkHttpClient.Builder
    lateinit var retrofitBuilder: Retrofit.Builder
}
