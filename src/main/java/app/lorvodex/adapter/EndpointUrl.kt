package app.lorvodex.adapter

import app.api.endpoint.ApiEndpoint

/**
 * The endpoint's path, appended to the request's base URL.
 */
val ApiEndpoint.url: String
    get() = path
