package app.net.request.simple

import app.net.request.RequestBuilder

class SimpleRequest : RequestBuilder() {
    val params2: HashMap<String, Any> = hashMapOf()

    /**
     * Empty keys and null values are ignored; a repeated key overwrites the earlier value.
     */
    fun addParam2(key: String, value: Any?) {
        if (key.isEmpty() || value == null) {
            return
        }
        params2[key] = value
    }

    fun createService() : SimpleService {
        return create(SimpleService::class.java)
    }
}
