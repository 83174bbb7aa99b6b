/*
 * Calls block with handler as its argument and returns once block finishes.
 */
package app.ui.binding.scope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.scopeNetCoroutine(handler: CoroutineExceptionHandler, block: suspend (CoroutineExceptionHandler)->Unit) { block(handler) }
