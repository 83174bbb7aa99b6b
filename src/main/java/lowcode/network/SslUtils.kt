/*
 * Builds TLS key and trust managers. systemTrustManager forwards every check to the platform
 * default trust manager, which is created on its first use. loadKeyManagers reads a BKS keystore
 * with one password for both the store and its keys. loadTrustManagers loads certificate streams
 * into an empty in-memory keystore and derives trust managers from it. Both loaders print the
 * error and return null instead of throwing.
 */
package lowcode.network

import java.io.IOException
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SslUtils {
    // Platform trust manager backed by the system's default trust store
    private val platformTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null keystore makes the factory use the system default trust store.
        factory.init(null as KeyStore?)
        // Throws on first access if the platform offers no X509 trust manager.
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    val systemTrustManager: X509TrustManager = object : X509TrustManager {
        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            platformTrustManager.checkClientTrusted(chain, authType)
        }

        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            platformTrustManager.checkServerTrusted(chain, authType)
        }

        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return platformTrustManager.acceptedIssuers
        }

    }

    /**
     * 加载KeyManager
     */
    fun loadKeyManagers(inputStream: InputStream?, password: String?): Array<KeyManager>? {
        // If either argument is null, this returns null without reading the stream.
        if (inputStream == null || password == null) {
            return null
        }
        return try {
            val ks = KeyStore.getInstance("BKS")
            ks.load(inputStream, password.toCharArray())
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            // The same password unlocks the key entries and the store.
            kmf.init(ks, password.toCharArray())
            kmf.keyManagers
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 加载TrustManagers
     */
    fun loadTrustManagers(vararg inputStream: InputStream): Array<TrustManager>? {
        // No streams gives null, not a manager that trusts nothing.
        if (inputStream.isEmpty()) return null
        return try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            // Loading with null creates an empty store; entries cannot be added before load.
            keyStore.load(null)
            // Each certificate's alias is its position, so three streams become 0, 1 and 2; each
            // stream is closed right after it is parsed.
            inputStream.forEachIndexed { index, inputStream ->
                keyStore.setCertificateEntry(index.toString(), certificateFactory.generateCertificate(inputStream))
                try {
                    inputStream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(keyStore)
            factory.trustManagers
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure every stream is closed, so streams after the failing certificate are not
            // left open.
            inputStream.forEach { stream ->
                try {
                    stream.close()
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
            null
        }
    }
}
