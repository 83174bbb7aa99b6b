package app.ui.lowcode

import android.view.Gravity
import app.config.AppConfig
import app.support.outline.text.TextHelper
import com.norvivex.slm.R

object ToastErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        val message = throwable.message
        // No toast when toasts are off (AppConfig) or the message is null or empty.
        if (AppConfig.isEnabled() && !message.isNullOrEmpty()) {
            TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
        }
    }
}
