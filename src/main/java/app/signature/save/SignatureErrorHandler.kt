/*
 * Coroutine exception handler holding a SignatureViewModel. When a coroutine running with it fails
 * with an uncaught exception, mutableResult is set to null, the same value a failed save
 * publishes.
 */
package app.signature.save

import com.norvivex.slm.ui.signature.SignatureViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SignatureErrorHandler(
    key: CoroutineExceptionHandler.Key,
    @JvmField val viewModel: SignatureViewModel
) : AbstractCoroutineContextElement(key) , CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, throwable: Throwable) {

        viewModel.mutableResult.value  = null

    }

}
