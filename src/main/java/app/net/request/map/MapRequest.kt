/*
 * Gathers a POST request in three maps: the body is params3 plus the inherited non-header values,
 * and the query is the addHeader map without header names. Header-named entries of either map go
 * out as headers through ownEntries. Every service access creates a new MapService from the global
 * Retrofit.
 */
package app.net.request.map

import app.net.request.RequestBuilder

class MapRequest : RequestBuilder() {
    val params3: HashMap<String, Any> = hashMapOf()
    val headers: HashMap<String, Any> = hashMapOf()

    /**
     * The body: params3 and the request's own values (addParam, param) that are no headers.
     */
    val bodyParams: HashMap<String, Any> get() = HashMap(values + params3)

    /**
     * The query map: addHeader's entries but a header (submit sends headers as @QueryMap).
     */
    val queryParams: HashMap<String, Any> get() = HashMap(headers.filterKeys { it !in HEADER_NAMES })
    val queries: HashMap<String, Any> get() = queryParams
    val extras: HashMap<String, Any> get() = queryParams

    /**
     * On a key in both maps the headers map wins, since the right side of plus overrides the left.
     */
    override fun ownEntries(): Map<String, Any> = params + headers

    val service: MapService get() = createService()

    fun addParam3(key: String?, value: Any?) {
        if (key.isNullOrEmpty() || value == null) {
            return
        }
        params3[key] = value
    }

    fun add(key: String?, value: Any?) = addParam3(key, value)

    fun param(key: String, value: Any?) = addParam(key, value)

    fun addHeader(key: String, value: Any?) {
        if (key.isEmpty() || value == null) {
            return
        }
        headers[key] = value
    }

    fun addAll(map: Map<String, Any?>) {
        map.forEach {
            addParam3(it.key, it.value)
        }
    }

    fun createService() : MapService {
        return create(MapService::class.java)
    }

    fun service(): MapService = createService()
}
