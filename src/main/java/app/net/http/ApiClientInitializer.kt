/*
 * Fills the OkHttp and Retrofit builders held by a ClientBuilders. invoke first builds a TLS
 * context, falling back to the platform default trust manager. It then assembles an
 * OkHttpClient.Builder with timeouts, the socket factory, a hostname verifier and interceptors. It
 * stores that builder on the ClientBuilders before it creates a Retrofit builder with the release
 * base URL and a Gson converter.
 */
package app.net.http

import app.api.endpoint.ServerEnvironment
import app.network.interceptor.StatusCodeFixInterceptor
import app.network.interceptor.UserAgentInterceptor
import com.mitara.base.utils.gson.GsonUtil
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import lowcode.network.SslHostnameVerifier
import lowcode.network.SslUtils
import lowcode.network.builder.ClientBuilders
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientInitializer(
    private val loggingInterceptor: HttpLoggingInterceptor
) : (ClientBuilders) -> Unit {
    override fun invoke(initEngine: ClientBuilders) {
        val httpClient1Builder: OkHttpClient.Builder = run {
            val sslContext: SSLContext
            val trustManager: X509TrustManager
            try {
                // No certificates are passed, so the trust managers come only from what SslUtils
                // returns for an empty argument list.
                val certificates = arrayOf<InputStream>()
                val keyManagers = SslUtils.loadKeyManagers(null, null)
                val trustManagers = SslUtils.loadTrustManagers(*certificates)
                // Takes the first X509TrustManager in that result, and uses defaultTrustManager()
                // when the result is null or holds none.
                val trustManagerArray = trustManagers
                    ?.firstNotNullOfOrNull { it as? X509TrustManager }
                    ?: defaultTrustManager()
                sslContext = SSLContext.getInstance("TLS")
                sslContext.init(keyManagers, arrayOf(trustManagerArray), null)
                trustManager = trustManagerArray
            } catch (e: NoSuchAlgorithmException) {
                // Both checked failures are rethrown as AssertionError, so setup never goes on
                // without an initialised TLS context.
                throw AssertionError(e)
            } catch (e: KeyManagementException) {
                throw AssertionError(e)
            }
            OkHttpClient.Builder().apply {
                // timeout
                connectTimeout(12L, TimeUnit.SECONDS)
                readTimeout(24L, TimeUnit.SECONDS)
                writeTimeout(24L, TimeUnit.SECONDS)
                sslSocketFactory(sslContext.socketFactory, trustManager)
                hostnameVerifier(SslHostnameVerifier)
                // timeout
                connectTimeout(180L, TimeUnit.SECONDS)
                readTimeout(360L, TimeUnit.SECONDS)
                writeTimeout(360L, TimeUnit.SECONDS)
                // A network interceptor runs after the application interceptors added below, so
                // the logged requests already carry their changes.
                loggingInterceptor.let {
                    // Interceptor
                    addNetworkInterceptor(it)
                }
                // Interceptor
                addInterceptor(UserAgentInterceptor())
                // 状态码修正
                addInterceptor(StatusCodeFixInterceptor())
            }
        }
        initEngine.builder = httpClient1Builder
        val retrofitBuilder: Retrofit.Builder = run {
            Retrofit.Builder().apply {
                baseUrl(ServerEnvironment.RELEASE.apiUrl)
                // json转换
                addConverterFactory(
                    GsonConverterFactory.create(GsonUtil.gson)
                )
            }
        }
        initEngine.retrofitBuilder = retrofitBuilder
    }

    private fun defaultTrustManager(): X509TrustManager {
        // With a null KeyStore the factory uses the platform's default trusted certificates, and
        // first() throws if no X509TrustManager is present.
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }
}
