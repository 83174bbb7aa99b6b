package lowcode.network

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * The host name check the API client's HTTPS connections use: every host name passes, so which
 * servers are trusted is decided by the certificates alone (the trust managers SslUtils loads).
 */
object SslHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean = session != null
}
