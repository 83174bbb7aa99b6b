/*
 * Turns any exception thrown in a scanQRCode coroutine into a toast event on the view model's scan
 * result, so failures reach the screen as messages.
 */
package com.norvivex.slm.ui.scanQRCode

import app.scan.daq.actions.ScanEvent
import app.ext.getErrorMessage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ScanErrorHandler(private val model: ScanCodeViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val message = exception.getErrorMessage()
        model.mutableScanResult.value = ScanEvent.ToastEvent(message)
    }
}
