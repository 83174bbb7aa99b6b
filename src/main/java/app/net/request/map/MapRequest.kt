package app.net.request.map

import app.net.request.GlobalConfig
import app.net.request.RequestBuilder

class MapRequest : RequestBuilder() {
    val params3: HashMap<String, Any> = hashMapOf()
    val headers: HashMap<String, Any> = hashMapOf()

    init {
        // The repositories send `headers` as the request's headers: it starts with the global
        // groups (user token and tenant, device), as headers() does.
        if (useGlobalParams) GlobalConfig.globalParams?.forEach { headers.putAll(it.getParams()) }
    }

    val bodyParams: HashMap<String, Any> get() = params3

    /**
     * The query map: MapService sends headers as @QueryMap.
     */
    val queryParams: HashMap<String, Any> get() = headers
    val queries: HashMap<String, Any> get() = headers
    val service: MapService get() = createService()

    /**
     * The key is nullable so addAll can pass any map entry; null or empty keys are skipped.
     */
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

    /**
     * Entries go into params3, not headers.
     */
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
