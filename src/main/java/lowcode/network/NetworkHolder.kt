/*
 * Shared holder from lazyInstance; client and retrofit must be set before reading.
 */
package lowcode.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkHolder {
    lateinit var client:OkHttpClient
    lateinit var retrofit: Retrofit

    companion object {
        val lazyInstance = lazy { NetworkHolder() }
    }
}
