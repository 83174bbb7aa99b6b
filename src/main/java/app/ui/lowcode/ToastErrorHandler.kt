package app.ui.lowcode

import app.common.toast.ToastSwitch
import app.support.factory.bean.FileBeanFactory
import com.norvivex.slm.R

object ToastErrorHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        val message = throwable.message
        // No toast when ToastSwitch is off or the message is null or empty.
        if (ToastSwitch.isEnabled() && !message.isNullOrEmpty()) {
            FileBeanFactory.showIconToast(R.layout.toast_tip_icon, 17, message)
        }
    }
}
