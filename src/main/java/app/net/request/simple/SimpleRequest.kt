package app.net.request.simple

import app.net.request.RequestBuilder

class SimpleRequest : RequestBuilder() {
    val params2: HashMap<String, Any> = hashMapOf()
    /**
     * The query: params2 and the request's own values (addParam) that are no headers.
     */
    val queryParams: HashMap<String, Any> get() = HashMap(values + params2)
    val queries: HashMap<String, Any> get() = queryParams

    /**
     * Simple requests hold no own header map; this is the one sent, as headers() builds it.
     */
    val headers: HashMap<String, Any> get() = buildParams()
    val service: SimpleService get() = createService()

    /**
     * Empty keys and null values are ignored; a repeated key overwrites the earlier value.
     */
    fun addParam2(key: String, value: Any?) {
        if (key.isEmpty() || value == null) {
            return
        }
        params2[key] = value
    }

    fun add(key: String, value: Any?) = addParam2(key, value)

    fun createService() : SimpleService {
        return create(SimpleService::class.java)
    }

    fun service(): SimpleService = createService()
}
