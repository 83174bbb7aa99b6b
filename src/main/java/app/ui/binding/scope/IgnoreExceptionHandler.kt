/*
 * No-op handler: any context and throwable given to invoke are dropped.
 */
package app.ui.binding.scope

import kotlin.coroutines.CoroutineContext

internal object IgnoreExceptionHandler: (CoroutineContext, Throwable)->Unit {
    override fun invoke(context: CoroutineContext, throwable: Throwable) {
        // Do nothing
    }
}
