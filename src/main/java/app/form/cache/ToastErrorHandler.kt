/*
 * Shows the throwable's message as a centered icon toast when AppConfig enables toasts. A null or
 * empty message shows nothing.
 */
package app.form.cache

import android.view.Gravity
import app.config.AppConfig
import app.support.outline.text.TextHelper
import com.norvivex.slm.R

/**
 * Toast 错误处理
 * */
internal val ToastErrorHandler: ((Throwable) -> Unit) = {
    val message = it.message
    if (AppConfig.isToastEnabled() && !message.isNullOrEmpty()) {
        TextHelper.showToast(
            R.layout.toast_tip_icon, Gravity.CENTER /*gravity*/, message
        )
    }
}
