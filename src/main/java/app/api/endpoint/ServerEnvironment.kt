package app.api.endpoint

/**
 * Each environment pairs an HTTPS API base with a WebSocket base on the same host, plus a separate
 * host for document previews.
 */
enum class ServerEnvironment(
    private val type: String,
    val apiUrl: String,
    val lowCodeFlowFromAutoSocket: String,
    val documentPreviewUrl: String
) {
    DEV("开发", "https://api-dev.devsite.example", "wss://api-dev.devsite.example", "http://preview.devsite.example"),
    DEBUG("测试", "https://api-test.devsite.example", "wss://api-test.devsite.example", "http://preview.devsite.example"),
    PRE("预发布", "https://pre-api.company.example", "wss://pre-api.company.example", "https://pre-preview.company.example"),
    RELEASE("正式", "https://api.company.example", "wss://api.company.example", "https://preview.company.example"),
    ERP("ERP", "https://erpapi.company.example", "wss://erpapi.company.example", "https://erppreview.company.example");

    /** The HTTP API base; the system property slm.server, where set, points it at another server. */
    val baseUrl: String
        get() = System.getProperty("slm.server") ?: apiUrl

    /** The WebSocket base (same host). */
    val socketUrl: String
        get() = System.getProperty("slm.server")?.replaceFirst("http", "ws") ?: lowCodeFlowFromAutoSocket

    /** The document preview base; the system property slm.server, where set, points it at that server. */
    val previewUrl: String
        get() = System.getProperty("slm.server") ?: documentPreviewUrl

    companion object
}
