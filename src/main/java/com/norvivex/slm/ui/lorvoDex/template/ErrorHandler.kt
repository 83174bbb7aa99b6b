/*
 * Coroutine exception handler that reports a failed load and always closes the loading popup it
 * was built with.
 */
package com.norvivex.slm.ui.lorvoDex.template

import android.view.Gravity
import app.ext.getErrorMessage
import app.config.AppConfig
import app.support.outline.text.TextHelper
import com.lxj.xpopup.core.BasePopupView
import com.norvivex.slm.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ErrorHandler(
    private val loading: BasePopupView,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val message = exception.getErrorMessage()
        // The toast appears only in debug mode with a non-empty message. Otherwise nothing is
        // shown, but the popup is still dismissed below.
        if (!AppConfig.isDebugMode() || message.isEmpty()) {
        } else {
            TextHelper.showStyledToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
        }
        loading.dismiss()
    }
}
