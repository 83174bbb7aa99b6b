/*
 * Holds a DELETE request's query map and a headers map that serves as bodyParams; each service
 * access builds a QueryService from the global Retrofit.
 */
package app.net.request.query

import app.net.request.RequestBuilder

class QueryRequest : RequestBuilder() {

    val queryParams: HashMap<String, Any> = hashMapOf()
    val headers: HashMap<String, Any> = hashMapOf()

    /**
     * The body that deleteWithBody and deleteQuery send.
     */
    val bodyParams: HashMap<String, Any> get() = headers
    val service: QueryService get() = createService()

    fun addQueryParam(key: String, value: Any?) {
        // Empty keys and null values are skipped without error.
        if (key.isEmpty() || value == null) {
            return
        }
        queryParams[key] = value
    }

    fun createService(): QueryService {
        return create(QueryService::class.java)
    }

    fun service(): QueryService = createService()
}
