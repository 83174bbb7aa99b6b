/*
 * Handles the result of the rebind request made by BindWeChatSubmitListener. It hides the loading
 * indicator first. On a successful bind, it marks the stored user as bound under the requested
 * name, shows a toast and closes the screen. If the bind is refused, it shows the server's error
 * text. If the request fails, it shows a toast only in debug mode.
 */
package app.ui.bindwechat.error.listeners

import android.view.Gravity
import androidx.lifecycle.Observer
import app.ext.showToast
import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.R
import com.norvivex.slm.bean.BindWeChat
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.obveNex.weChat.BindWeChatErrorActivity
import app.support.outline.text.TextHelper
import app.config.AppConfig

class BindWeChatResultObserver<T>(
    private val bindActivity: BindWeChatErrorActivity,
    private val bindInfo: BindWeChat?
) : Observer<T> {

    override fun onChanged(it: T) {
        val result = it as HttpResult<*>
        bindActivity.dismissLoading()
        // A successful response with null data leaves the screen as it is.
        if (result.isSuccessful()) {
            (result.data as BindWeChat?)?.let { bind ->
                if (bind.success) {
                    // The stored WeChat name comes from the bindInfo given to this observer, not
                    // from the response.
                    UserInfoStore.updateUserInfo { user ->
                        user.weChatName = bindInfo?.name
                        user.weChatBind = true
                    }
                    showToast(bindActivity.getString(R.string.activity_bind_wechat_error_toast))

                    bindActivity.finish()
                } else {
                    // A refused bind keeps the screen open so the user can read the reason.
                    bindActivity.binding.messageText.text = bind.errorMsg
                }
            }
        } else {
            val msg = result.msg
            if (AppConfig.isDebugMode() && !msg.isNullOrEmpty()) {
                TextHelper.showToastIcon(R.layout.toast_tip_icon, Gravity.CENTER, msg)
            }
        }
    }
}
