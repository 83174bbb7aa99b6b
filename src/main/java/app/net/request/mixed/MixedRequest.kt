package app.net.request.mixed

import app.net.request.RequestBuilder

class MixedRequest : RequestBuilder() {
    val params4: HashMap<String, Any> = hashMapOf()
    val headers: HashMap<String, Any> = hashMapOf()
    /**
     * The query: params4 and the request's own values (addParam) that are no headers.
     */
    val queryParams: HashMap<String, Any> get() = HashMap(values + params4)

    /**
     * The body: MixedService sends params4 as @QueryMap and headers as @Body.
     */
    val bodyParams: HashMap<String, Any> get() = headers
    val body: HashMap<String, Any> get() = headers
    val service: MixedService get() = createService()

    fun addParam4(key: String, value: Any?) {
        if (key.isEmpty() || value == null) {
            return
        }
        params4[key] = value
    }

    fun add(key: String, value: Any?) = addHeader(key, value)

    /**
     * Null or empty keys and null values are skipped.
     */
    fun addHeader(key: String?, value: Any?) {
        if (key.isNullOrEmpty() || value == null) {
            return
        }
        headers[key] = value
    }

    /**
     * Unlike MapRequest.addAll, entries go into headers, not params4.
     */
    fun addAll(map: Map<String, Any?>) {
        map.forEach {
            addHeader(it.key, it.value)
        }
    }

    fun createService() : MixedService {
        return create(MixedService::class.java)
    }

    fun service(): MixedService = createService()
}
