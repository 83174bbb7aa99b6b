package lowcode.network

object ApiServiceFactory {
    /**
     * Resolved when this object first initialises, which forces the shared holder into existence.
     */
    private val holder = NetworkHolder.lazyInstance.value

    /** The app's HTTP client (the automation buttons open their WebSocket with it). */
    val client: okhttp3.OkHttpClient get() = holder.client

    fun <T> createService(tClass: Class<T>): T {
        // The holder's retrofit must already be assigned, otherwise this throws.
        return holder.retrofit.create(tClass)
    }
}
