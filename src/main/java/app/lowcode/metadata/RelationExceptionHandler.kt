/*
 * Wraps a plain callback as a coroutine context element, so each uncaught coroutine exception it
 * receives is handed to that callback.
 */
package app.lowcode.metadata

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class RelationExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val callback: (Throwable) -> Unit
): CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        callback(exception)
    }
}
