package app.net.request.map

import app.net.request.RequestBuilder

class MapRequest : RequestBuilder() {
    val params3: HashMap<String, Any> = hashMapOf()
    val headers: HashMap<String, Any> = hashMapOf()

    /**
     * The key is nullable so addAll can pass any map entry; null or empty keys are skipped.
     */
    fun addParam3(key: String?, value: Any?) {
        if (key.isNullOrEmpty() || value == null) {
            return
        }
        params3[key] = value
    }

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
}
