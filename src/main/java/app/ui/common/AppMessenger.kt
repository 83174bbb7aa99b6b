/*
 * Implements the message presenter on top of Logger, XPopup and Toaster. Tagged log calls join
 * their arguments as "tag : msg". Loading popups wrap a LoadingDialog, failures map to string
 * resources, and toasts use a centred custom layout. The class keeps no fields, so each override
 * works independently of the others.
 */
package app.ui.common

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import com.norvivex.slm.common.http.exception.ResponseBodyConvertException
import app.ext.getStringRes
import app.res.UiDefaults
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.orhanobut.logger.Logger
import com.norvivex.slm.R
import com.norvivex.slm.dialog.loading.LoadingDialog
import com.mitara.base.utils.gson.GsonUtil
import com.hjq.toast.Toaster
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class AppMessenger : UiDefaults.MessagePresenter() {

    override fun logError(tag: String, msg: String?) = Logger.e("$tag : $msg")

    override fun logDebug(tag: String, msg: String?) = Logger.d("$tag : $msg")

    /**
     * Logs only text that GsonUtil accepts as JSON, pretty-printed by Logger.json. Any other text
     * is not logged at all.
     */
    override fun logDebugWithoutTag(msg: String?) {
        if (GsonUtil.isJSONValid(msg)) {
            Logger.json(msg)
        }
    }

    override fun logInfo(tag: String, msg: String?) = Logger.i("$tag : $msg")


    /**
     * Returns the built popup without showing it. Outside touches do not close it, and no shadow
     * or blur is drawn behind it.
     */
    override fun showLoading(context: Context, message: String?): BasePopupView {
        return XPopup.Builder(context)
            .hasBlurBg(false)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .asCustom(LoadingDialog(context, message))
    }

    /**
     * Branch order matters. SocketTimeoutException, ConnectException and UnknownHostException are
     * all IOException subclasses, so they must match before the IOException branch. Otherwise they
     * would get message5. Unmatched throwables fall back to their own message, then to the generic
     * string.
     */
    override fun getErrorMessage(throwable: Throwable): String {
        throwable.printStackTrace()
        return when (throwable) {
            is ResponseBodyConvertException -> getStringRes(R.string.api_error_message1)
            is ConnectException -> getStringRes(R.string.api_error_message2)
            is TimeoutException -> getStringRes(R.string.api_error_message3)
            is SocketTimeoutException -> getStringRes(R.string.api_error_message3)
            is UnknownHostException-> getStringRes(R.string.api_error_message4)
            is IOException-> getStringRes(R.string.api_error_message5)
            else -> throwable.message ?: getStringRes(R.string.api_error_message)
        }
    }

    override fun showToast(context: Context, text: CharSequence?, duration: Int) {
        // Returns without showing when Toaster is not initialised or text is null or empty.
        if (!Toaster.isInit() || TextUtils.isEmpty(text)) {
            return
        }
        // The tip layout and centre gravity are applied on every call, just before the text is
        // shown.
        Toaster.setView(R.layout.toast_tip)
        Toaster.setGravity(Gravity.CENTER)
        Toaster.show(text)
    }

}
