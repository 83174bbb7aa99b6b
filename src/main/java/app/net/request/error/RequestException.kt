/*
 * Runtime exception carrying only a message, which may be null.
 */
package app.net.request.error

class RequestException(message: String?) : RuntimeException(message) {
}
