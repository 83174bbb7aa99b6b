package lowcode.network

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession
import okhttp3.internal.tls.OkHostnameVerifier

/**
 * The host name check the API client's HTTPS connections use: the server's certificate must be
 * issued for the host name connected to (OkHttp's own check), on top of the trust managers that
 * SslUtils loads.
 */
object SslHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean =
        hostname != null && session != null && OkHostnameVerifier.verify(hostname, session)
}
