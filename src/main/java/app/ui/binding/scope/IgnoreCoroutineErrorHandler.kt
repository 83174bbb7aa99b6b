/*
 * Handler function that discards every coroutine exception it receives, doing nothing.
 */
package app.ui.binding.scope

import kotlin.coroutines.CoroutineContext

internal object IgnoreCoroutineErrorHandler: (CoroutineContext, Throwable)->Unit{
    override fun invoke(context: CoroutineContext, throwable: Throwable) {
        // Do nothing
    }
}
