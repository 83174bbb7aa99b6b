package app.flow.form.list.listeners

import app.net.request.map.MapRequest
import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Posts to [path] under the request's base URL with the params [block] adds, and converts the body
 * into HttpResult<T> (the flow list and process list requests).
 */
suspend inline fun <reified T> MapRequest.post(path: String, block: MapRequest.() -> Unit): HttpResult<T> {
    block()
    val response = createService().post(baseUrl + path, headers(), params, queries)
    val converter = jsonConverter
    val body = converter.toBody(response)
    return converter.fromJson(body, object : TypeToken<HttpResult<T>>() {}.type)
}
