/*
 * Reacts to the WeChat bind result by first dismissing the activity's loading indicator. On
 * success it updates the stored user info and the WeChat views; otherwise, only in debug builds,
 * it shows the server message as a centered toast.
 */
package com.norvivex.slm.ui.me.obveNex

import app.ext.getStringRes
import app.ext.showToast
import app.config.AppConfig
import app.lowcode.cache.UserInfoStore
import app.support.outline.text.TextHelper

import android.view.Gravity
import androidx.lifecycle.Observer

import com.norvivex.slm.R
import com.norvivex.slm.bean.vo.HttpResult

class BindWeChatResultObserver(private val activity: ObveNexActivity) :
    Observer<HttpResult<Boolean?>> {
    override fun onChanged(result: HttpResult<Boolean?>) {
        // Dismissed before branching so the loader closes whether the request succeeded or failed.
        activity.dismissLoading()
        if (result.isSuccessful()) {
            activity.run {
                showToast(getStringRes(R.string.activity_accounts_and_security_bind_wechat_toast1))
                UserInfoStore.updateUserInfo(ClearWeChatBinding)
                binding.wechatText.text = null
                binding.wechatButton.text = bindPhoneText
            }
        } else {
            val message = result.msg
            // A null or empty message shows nothing, and release builds never show server
            // messages.
            if (AppConfig.isDebug && message.isNullOrEmpty().not()) {
                TextHelper.showCustomToast(R.layout.toast_tip_icon, Gravity.CENTER, message)
            }
        }
    }
}
